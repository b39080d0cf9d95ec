// Stand-in for the OpenGL renderer (LWJGL 2's GLU): a sphere; counts its draws and keeps the last radius.
package org.lwjgl.util.glu;

public class Sphere {
    public static int draws;
    public static float lastRadius;

    public void draw(float radius, int slices, int stacks) {
        draws++;
        lastRadius = radius;
    }
}
