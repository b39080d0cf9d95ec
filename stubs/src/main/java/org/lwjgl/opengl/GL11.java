// Stand-in for the OpenGL renderer (LWJGL 2's GL11): keeps the matrix stack depth and the colour.
package org.lwjgl.opengl;

public final class GL11 {
    public static final int GL_FALSE = 0;
    public static final int GL_TRUE = 1;
    public static final int GL_QUADS = 7;
    public static final int GL_POLYGON = 9;
    public static final int GL_GREATER = 516;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_LIGHT_MODEL_TWO_SIDE = 2898;
    public static final int GL_BLEND = 3042;
    public static final int GL_TEXTURE_2D = 3553;

    private static int depth;
    private static final float[] colour = {1, 1, 1, 1};

    /** Host: how many matrices are pushed. */
    public static int depth() {
        return depth;
    }

    /** Host: the current colour, red, green, blue and alpha. */
    public static float[] colour() {
        return colour.clone();
    }

    public static void glPushMatrix() {
        depth++;
    }

    public static void glPopMatrix() {
        // This throws on underflow, unlike OpenGL, which leaves the stack unchanged and records
        // GL_STACK_UNDERFLOW.
        if (depth == 0) throw new IllegalStateException("Stack underflow");
        depth--;
    }

    public static void glColor4f(float r, float g, float b, float a) {
        colour[0] = r;
        colour[1] = g;
        colour[2] = b;
        colour[3] = a;
    }

    public static void glColor4d(double r, double g, double b, double a) {
        glColor4f((float) r, (float) g, (float) b, (float) a);
    }

    /**
     * This and the calls below do nothing here, unlike LWJGL, where they change OpenGL state.
     */
    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glAlphaFunc(int func, float ref) {
    }

    public static void glLightModeli(int pname, int param) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glRotated(double angle, double x, double y, double z) {
    }

    public static void glScaled(double x, double y, double z) {
    }
}
