// Stand-in for Minecraft: a dye colour.
package net.minecraft.item;

public enum EnumDyeColor {
    BLACK;

    public String func_176762_d() {
        return "black";
    }
}
