// Stand-in for Minecraft: a banner, whose colour a shield may carry.
package net.minecraft.tileentity;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;

public class TileEntityBanner {
    public static EnumDyeColor func_190616_d(ItemStack stack) {
        return EnumDyeColor.BLACK;
    }
}
