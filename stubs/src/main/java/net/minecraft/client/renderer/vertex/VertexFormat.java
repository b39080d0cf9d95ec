// Stand-in for Minecraft: the layout of a vertex.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
