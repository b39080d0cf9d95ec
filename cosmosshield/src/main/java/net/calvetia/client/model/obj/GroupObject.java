package net.calvetia.client.model.obj;

import java.util.ArrayList;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

/**
 * A named group of faces, started by a "g" or "o" line.
 */
public class GroupObject {
    public String name;
    public ArrayList<Face> faces = new ArrayList<>();

    public GroupObject(String name) {
        this.name = name;
    }

    /**
     * Draws each face as a polygon, every corner with its texture coordinates (0, 0 where the
     * face has none).
     */
    public void render() {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        for (Face face : faces) {
            bufferbuilder.func_181668_a(GL11.GL_POLYGON, DefaultVertexFormats.field_181707_g);
            for (int i = 0; i < face.vertices.length; i++) {
                TextureCoordinate t = i < face.textureCoordinates.length ? face.textureCoordinates[i] : new TextureCoordinate(0, 0);
                bufferbuilder.func_181662_b(face.vertices[i].x, face.vertices[i].y, face.vertices[i].z).func_187315_a(t.u, t.v).func_181675_d();
            }
            tessellator.func_78381_a();
        }
    }
}
