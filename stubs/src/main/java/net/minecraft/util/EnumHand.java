// Stand-in for Minecraft: a living entity's two hands.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
