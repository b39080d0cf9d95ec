// Stand-in for Minecraft: draws what its buffer collected and counts the vertices drawn.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();

    private final BufferBuilder buffer = new BufferBuilder();
    public long verticesDrawn;

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    public void func_78381_a() {
        buffer.finishDrawing();
        verticesDrawn += buffer.positions.size();
    }
}
