// Stand-in for Minecraft: collects the vertices of one draw; counts them.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    int vertexCount;
    private boolean building;

    public void func_181668_a(int glMode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        vertexCount = 0;
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        return this;
    }

    public BufferBuilder func_187315_a(double u, double v) {
        return this;
    }

    public void func_181675_d() {
        vertexCount++;
    }

    void finishDrawing() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
    }
}
