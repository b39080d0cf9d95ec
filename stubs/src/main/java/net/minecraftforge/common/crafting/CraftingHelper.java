// Stand-in for Forge: the shaped recipe pattern that the mod fills in.
package net.minecraftforge.common.crafting;

import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;

public class CraftingHelper {
    public static class ShapedPrimer {
        public int width;
        public int height;
        public boolean mirrored;
        public NonNullList<Ingredient> input;
    }
}
