package net.calvetia.client.model.obj;

/**
 * A point of a model. Faces share these objects, so moving one moves it in every face.
 */
public class Vertex {
    public float x, y, z;

    public Vertex(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
