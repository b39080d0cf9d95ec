// Stand-in for the OpenGL renderer (LWJGL 2's GLU): a cylinder; counts its draws.
package org.lwjgl.util.glu;

public class Cylinder {
    public static int draws;

    public void draw(float baseRadius, float topRadius, float height, int slices, int stacks) {
        draws++;
    }
}
