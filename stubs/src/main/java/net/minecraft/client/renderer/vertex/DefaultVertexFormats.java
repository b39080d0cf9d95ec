// Stand-in for Minecraft: the vertex layouts the mod draws with.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181707_g = new VertexFormat();
}
