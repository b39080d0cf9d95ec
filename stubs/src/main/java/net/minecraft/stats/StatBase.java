// Stand-in for Minecraft: a statistic that players count.
package net.minecraft.stats;

public class StatBase {
}
