/*
 * Holds one polygon: its corner vertices, the texture coordinates read for it, and a unit normal
 * worked out once when the face is built.
 */
package net.calvetia.client.model.obj;

public class Face {
    public Vertex[] vertices;
    public TextureCoordinate[] textureCoordinates;
    public Vertex faceNormal;

    public Face(Vertex[] vertices, TextureCoordinate[] textureCoordinates) {
        this.vertices = vertices;
        this.textureCoordinates = textureCoordinates;
        // Needs at least three vertices. The normal is not recomputed if a shared vertex later
        // moves.
        this.faceNormal = calculateFaceNormal();
    }

    /**
     * The unit normal of the plane through the first three vertices, by the right-hand rule.
     */
    public Vertex calculateFaceNormal() {
        float ax = vertices[1].x - vertices[0].x, ay = vertices[1].y - vertices[0].y, az = vertices[1].z - vertices[0].z;
        float bx = vertices[2].x - vertices[0].x, by = vertices[2].y - vertices[0].y, bz = vertices[2].z - vertices[0].z;
        float nx = ay * bz - az * by, ny = az * bx - ax * bz, nz = ax * by - ay * bx;
        float length = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        // Points in a line give length 0, and this returns a zero vector in that case; (0,0,0),
        // (1,0,0), (0,1,0) give (0,0,1).
        return length == 0 ? new Vertex(0, 0, 0) : new Vertex(nx / length, ny / length, nz / length);
    }
}
