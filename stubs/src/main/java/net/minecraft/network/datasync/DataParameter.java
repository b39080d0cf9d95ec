// Stand-in for Minecraft: the key of one value that an entity shares with the clients.
package net.minecraft.network.datasync;

public class DataParameter<T> {
}
