/*
 * Reads an OBJ text resource line by line, keeping each vertex and texture coordinate in private
 * lists and filling groupObjects with faces that point at those shared objects. Each trimmed line
 * is sorted by its first word, and faces join the most recently started group. A face can only use
 * vertices and coordinates listed above it. A missing resource raises IllegalArgumentException, a
 * read error UncheckedIOException, and one bad line stops the whole load.
 */
package net.calvetia.client.model.obj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

/**
 * A Wavefront OBJ model read from assets/<domain>/<path> on the classpath. Each construction reads
 * the file afresh, so two models of one file share nothing.
 */
public class WavefrontObject {
    public ArrayList<GroupObject> groupObjects = new ArrayList<>();

    private final List<Vertex> vertices = new ArrayList<>();
    private final List<TextureCoordinate> textureCoordinates = new ArrayList<>();

    public WavefrontObject(ResourceLocation resource) {
        String path = "/assets/" + resource.func_110624_b() + "/" + resource.func_110623_a();
        try (InputStream in = WavefrontObject.class.getResourceAsStream(path)) {
            if (in == null) throw new IllegalArgumentException("Model not found: " + path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            int lineNumber = 0;
            for (String line; (line = reader.readLine()) != null; ) {
                lineNumber++;
                try {
                    // A blank line splits to a single empty token and falls to the default case.
                    parseLine(line.trim());
                } catch (RuntimeException ex) {
                    // Any parse error, such as a bad number or an index out of range, is rethrown
                    // with the line number and text.
                    throw new IllegalArgumentException("Bad line " + lineNumber + " of " + path + ": " + line, ex);
                }
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private void parseLine(String line) {
        String[] tokens = line.split("\\s+");
        switch (tokens[0]) {
            case "v":
                vertices.add(new Vertex(Float.parseFloat(tokens[1]), Float.parseFloat(tokens[2]), Float.parseFloat(tokens[3])));
                break;
            case "vt":
                textureCoordinates.add(new TextureCoordinate(Float.parseFloat(tokens[1]), Float.parseFloat(tokens[2])));
                break;
            case "g":
            case "o":
                // Only the first word names the group: "g hull left" gives "hull", and a bare "g"
                // gives an empty name.
                groupObjects.add(new GroupObject(tokens.length > 1 ? tokens[1] : ""));
                break;
            case "f":
                // A face that comes before any g or o line starts a group named default.
                if (groupObjects.isEmpty()) groupObjects.add(new GroupObject("default"));
                groupObjects.get(groupObjects.size() - 1).faces.add(parseFace(tokens));
                break;
            default:
                // Normals ("vn"), comments, materials and smoothing lines are not used.
        }
    }

    // Each corner is "v", "v/vt", "v/vt/vn" or "v//vn", with indices counted from 1.
    private Face parseFace(String[] tokens) {
        if (tokens.length < 4) throw new IllegalArgumentException("A face needs three corners");
        Vertex[] faceVertices = new Vertex[tokens.length - 1];
        List<TextureCoordinate> faceCoordinates = new ArrayList<>();
        for (int i = 1; i < tokens.length; i++) {
            String[] parts = tokens[i].split("/");
            // OBJ indices start at 1: corner "3/2" takes the vertex at list index 2 and the
            // coordinate at index 1.
            faceVertices[i - 1] = vertices.get(Integer.parseInt(parts[0]) - 1);
            // An empty or absent second part adds nothing, so the coordinate array is packed and
            // can be shorter than the vertex array.
            if (parts.length > 1 && !parts[1].isEmpty()) faceCoordinates.add(textureCoordinates.get(Integer.parseInt(parts[1]) - 1));
        }
        return new Face(faceVertices, faceCoordinates.toArray(new TextureCoordinate[0]));
    }
}
