// Stand-in for Minecraft: an enchantment.
package net.minecraft.enchantment;

public class Enchantment {
}
