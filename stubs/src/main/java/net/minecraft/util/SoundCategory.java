// Stand-in for Minecraft: the volume slider a sound belongs to.
package net.minecraft.util;

public enum SoundCategory {
    PLAYERS
}
