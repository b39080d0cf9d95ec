// Stand-in for Minecraft: an item's rarity. A class, so that other mods can add their own.
package net.minecraft.item;

public class EnumRarity {
    public static final EnumRarity COMMON = new EnumRarity("common");

    public final String name;

    public EnumRarity(String name) {
        this.name = name;
    }
}
