// Stand-in for Minecraft: how a shared value is written to the network.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
}
