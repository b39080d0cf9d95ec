// Stand-in for Minecraft: the bow's enchantments.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

/**
 * Fresh objects here; Minecraft takes these from its enchantment registry.
 */
public class Enchantments {
    public static final Enchantment field_185309_u = new Enchantment();
    public static final Enchantment field_185310_v = new Enchantment();
    public static final Enchantment field_185311_w = new Enchantment();
}
