// Stand-in for Minecraft: collects the vertices of one draw; keeps their positions.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    /** The positions of the vertices of the draw being built, or else of the last one. */
    public final List<double[]> positions = new ArrayList<>();
    private boolean building;

    public void func_181668_a(int glMode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        positions.clear();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        positions.add(new double[] {x, y, z});
        return this;
    }

    public BufferBuilder func_187315_a(double u, double v) {
        return this;
    }

    public void func_181675_d() {
    }

    void finishDrawing() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
    }
}
