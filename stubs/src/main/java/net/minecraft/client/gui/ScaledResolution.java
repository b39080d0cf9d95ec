// Stand-in for Minecraft: the GUI size: the largest scale at which the display stays 320 x 240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final double width;
    private final double height;

    public ScaledResolution(Minecraft mc) {
        // Ignores the GUI scale setting; the game caps the scale at it unless on auto.
        int scale = 1;
        while (mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240) scale++;
        width = (double) mc.field_71443_c / scale;
        height = (double) mc.field_71440_d / scale;
    }

    public int func_78326_a() {
        return (int) Math.ceil(width);
    }

    public int func_78328_b() {
        return (int) Math.ceil(height);
    }

    public double func_78327_c() {
        return width;
    }

    public double func_78324_d() {
        return height;
    }
}
