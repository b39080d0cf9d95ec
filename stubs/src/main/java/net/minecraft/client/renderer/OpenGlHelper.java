// Stand-in for Minecraft: the lightmap texture unit and its last coordinates.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77476_b = 33985;
    public static float lastBrightnessX;
    public static float lastBrightnessY;

    public static void func_77475_a(int target, float x, float y) {
        lastBrightnessX = x;
        lastBrightnessY = y;
    }
}
