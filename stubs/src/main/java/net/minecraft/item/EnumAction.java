// Stand-in for Minecraft: what using an item looks like.
package net.minecraft.item;

public enum EnumAction {
    NONE, BLOCK, BOW
}
