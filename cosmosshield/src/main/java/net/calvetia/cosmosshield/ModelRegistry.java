/*
 * Loads the charge-rifle and minigun Wavefront models and rewrites their vertex coordinates in
 * place, so each model is centred on X and Z with its top at y=0, then optionally scaled,
 * reflected or axis-swapped. Each helper makes one pass over every face to find an axis-aligned
 * bounding box, then a second pass that shifts and scales each vertex object once, tracked by a
 * set. Scaled heights are recorded in sizes by model name. The transforms mutate the shared static
 * models, so a second register() call would shift and scale the already-corrected vertices again.
 */
package net.calvetia.cosmosshield;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.calvetia.client.model.obj.Face;
import net.calvetia.client.model.obj.GroupObject;
import net.calvetia.client.model.obj.Vertex;
import net.calvetia.client.model.obj.WavefrontObject;

public class ModelRegistry {

    /**
     * Height of each corrected model after scaling, keyed by the name passed to the helper; it is
     * taken from the bounds before any y offset is added.
     */
    public static Map<String, Float> sizes = new HashMap<>();

    public static WavefrontObject wfo1 = new WavefrontObject(new ResourceLocation("cosmosshield", "models/chargerifle.obj"));
    public static WavefrontObject wfo2 = new WavefrontObject(new ResourceLocation("cosmosshield", "models/chargerifleshimmer.obj"));
    /**
     * Loads the same file as wfo2 and gets the same geometry transform; RenderChargeRifle reads
     * its unscrolled texture coordinates each frame while it rewrites wfo2's.
     */
    public static WavefrontObject wfo3 = new WavefrontObject(new ResourceLocation("cosmosshield", "models/chargerifleshimmer.obj"));

    public static WavefrontObject wfo21 = new WavefrontObject(new ResourceLocation("cosmosshield", "models/minigun.obj"));
    public static WavefrontObject wfo22 = new WavefrontObject(new ResourceLocation("cosmosshield", "models/minigunshimmer.obj"));
    public static WavefrontObject wfo23 = new WavefrontObject(new ResourceLocation("cosmosshield", "models/minigunshimmer.obj"));

    public static void register() {
        // Base meshes use scale 0.25 and no offset; the shimmer meshes use 0.255, which is 2%
        // larger, and are raised by 0.005 after scaling.
        correctModelOriginScaled("chargerifle", wfo1.groupObjects, 0.25, 0);
        correctModelOriginScaled("chargerifleshimmer", wfo2.groupObjects, 0.255, 0.005);
        correctModelOriginScaled("chargerifleshimmer2", wfo3.groupObjects, 0.255, 0.005);
        correctModelOriginScaled("minigun", wfo21.groupObjects, 0.25, 0);
        correctModelOriginScaled("minigunshimmer", wfo22.groupObjects, 0.255, 0.005);
        correctModelOriginScaled("minigunshimmer2", wfo23.groupObjects, 0.255, 0.005);
    }

    // Centres the model on X/Z, moves its top to y=0, then scales it and shifts it by yOff
    private static void correctModelOriginScaled(String name, Collection<GroupObject> model, double scale, double yOff) {
        // checked.add returns false for a vertex already in the set, so a vertex reached through
        // several faces is shifted and scaled only once.
        Set checked = new HashSet();
        // The bounds start at ±1000, so the first vertex read replaces them.
        double[] min = {1000, 1000, 1000};
        double[] max = {-1000, -1000, -1000};
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0]) min[0] = vert.x;
                    if (vert.x > max[0]) max[0] = vert.x;
                    if (vert.y < min[1]) min[1] = vert.y;
                    if (vert.y > max[1]) max[1] = vert.y;
                    if (vert.z < min[2]) min[2] = vert.z;
                    if (vert.z > max[2]) max[2] = vert.z;
                }
            }
        }
        double width = max[0] - min[0];
        double height = max[1] - min[1];
        double length = max[2] - min[2];
        // For example, a model 4 units tall with scale 0.25 records 1.0.
        sizes.put(name, (float) (height * scale));
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    // Worked example with x spanning -2 to 6 (width 8, centre 2) and scale 0.25:
                    // x=6 becomes (6-2)*0.25=1; with top y=3, y=3 becomes 0 and y=-1 becomes -1.
                    if (checked.add(vert)) {
                        vert.x -= min[0] + (width / 2);
                        vert.y -= max[1];
                        vert.z -= min[2] + (length / 2);
                        vert.x *= scale;
                        vert.y *= scale;
                        vert.z *= scale;
                        // The offset is added after scaling, so it is in final model units and is
                        // not scaled itself.
                        vert.y += yOff;
                    }
                }
            }
        }
    }

    /**
     * Centres and tops the model and scales it so its height equals size, then re-centres it with
     * the bounds of the non-"weapon" groups only.
     */
    private static void correctModelOrigin(String name, Collection<GroupObject> model, double size) {
        Set checked = new HashSet();
        double[] min = {1000, 1000, 1000};
        double[] max = {-1000, -1000, -1000};
        // Only for these three names, every coordinate and face normal is negated, which reflects
        // the model through the origin before its bounds are measured.
        if (name.equals("sirenhead") || name.equals("sirenheadbig") || name.equals("sirenheadmassive")) {
            for (GroupObject go : model) {
                for (Face face : go.faces) {
                    for (Vertex vert : face.vertices) {
                        vert.x *= -1;
                        vert.y *= -1;
                        vert.z *= -1;
                    }
                    face.faceNormal.x *= -1;
                    face.faceNormal.y *= -1;
                    face.faceNormal.z *= -1;
                }
            }
        }
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0]) min[0] = vert.x;
                    if (vert.x > max[0]) max[0] = vert.x;
                    if (vert.y < min[1]) min[1] = vert.y;
                    if (vert.y > max[1]) max[1] = vert.y;
                    if (vert.z < min[2]) min[2] = vert.z;
                    if (vert.z > max[2]) max[2] = vert.z;
                }
            }
        }
        double width = max[0] - min[0];
        double height = max[1] - min[1];
        double length = max[2] - min[2];
        double scale = 1;
        // A size of zero or less keeps scale 1; otherwise a model 4 units tall with size 2 gets
        // scale 0.5 and records 2.0 in sizes.
        if (size > 0) {
            scale = size / height;
        }
        sizes.put(name, (float) (height * scale));
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (checked.add(vert)) {
                        vert.x -= min[0] + (width / 2);
                        vert.y -= max[1];
                        vert.z -= min[2] + (length / 2);
                        vert.x *= scale;
                        vert.y *= scale;
                        vert.z *= scale;
                    }
                }
            }
        }
        // Re-centres with bounds that skip groups whose name contains "weapon", so the final X/Z
        // centre and top follow the other groups.
        correctModelOrigin(model);
    }

    // Bounds ignore groups named "weapon", but every group is moved
    private static void correctModelOrigin(Collection<GroupObject> model) {
        Set checked = new HashSet();
        double[] min = {1000, 1000, 1000};
        double[] max = {-1000, -1000, -1000};
        for (GroupObject go : model) {
            // The test uses contains, so any name that includes "weapon" is skipped; this method
            // moves vertices but never scales them.
            if (!go.name.contains("weapon")) {
                for (Face face : go.faces) {
                    for (Vertex vert : face.vertices) {
                        if (vert.x < min[0]) min[0] = vert.x;
                        if (vert.x > max[0]) max[0] = vert.x;
                        if (vert.y < min[1]) min[1] = vert.y;
                        if (vert.y > max[1]) max[1] = vert.y;
                        if (vert.z < min[2]) min[2] = vert.z;
                        if (vert.z > max[2]) max[2] = vert.z;
                    }
                }
            }
        }
        double width = max[0] - min[0];
        double length = max[2] - min[2];
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (checked.add(vert)) {
                        vert.x -= min[0] + (width / 2);
                        // Afterwards the highest non-"weapon" vertex sits at y=0; "weapon" groups
                        // can end up above it.
                        vert.y -= max[1];
                        vert.z -= min[2] + (length / 2);
                    }
                }
            }
        }
    }

    /**
     * Centres the model, negates every coordinate and normal when flip is set, then measures the
     * non-"weapon" groups again and scales the whole model so their height equals size.
     */
    private static void correctModelOrigin2(Collection<GroupObject> model, double size, boolean flip) {
        correctModelOrigin(model);
        Set checked = new HashSet();
        double[] min = {1000, 1000, 1000};
        double[] max = {-1000, -1000, -1000};
        if (flip) {
            for (GroupObject go : model) {
                for (Face face : go.faces) {
                    for (int i = 0; i < face.vertices.length; i++) {
                        if (checked.add(face.vertices[i])) {
                            face.vertices[i].x *= -1;
                            face.vertices[i].y *= -1;
                            face.vertices[i].z *= -1;
                        }
                    }
                    face.faceNormal.x *= -1;
                    face.faceNormal.y *= -1;
                    face.faceNormal.z *= -1;
                }
            }
        }
        // Cleared so the scaling pass below can move vertices that the flip pass already recorded.
        checked.clear();
        for (GroupObject go : model) {
            if (!go.name.contains("weapon")) {
                for (Face face : go.faces) {
                    for (Vertex vert : face.vertices) {
                        if (vert.x < min[0]) min[0] = vert.x;
                        if (vert.x > max[0]) max[0] = vert.x;
                        if (vert.y < min[1]) min[1] = vert.y;
                        if (vert.y > max[1]) max[1] = vert.y;
                        if (vert.z < min[2]) min[2] = vert.z;
                        if (vert.z > max[2]) max[2] = vert.z;
                    }
                }
            }
        }
        double width = max[0] - min[0];
        double height = max[1] - min[1];
        double length = max[2] - min[2];
        // For example, non-"weapon" groups 8 units tall with size 2 give scale 0.25.
        double scale = size / height;
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (checked.add(vert)) {
                        vert.x -= min[0] + (width / 2);
                        vert.y -= max[1];
                        vert.z -= min[2] + (length / 2);
                        vert.x *= scale;
                        vert.y *= scale;
                        vert.z *= scale;
                    }
                }
                // By the time this line runs, every vertex of this face has been moved, either
                // here or through an earlier face, so the normal is computed from final positions.
                face.faceNormal = face.calculateFaceNormal();
            }
        }
    }


    /**
     * Same steps as correctModelOrigin2, except that flip swaps the X and Z axes as well as
     * negating the coordinates.
     */
    public static void correctModelRotate(Collection<GroupObject> model, double size, boolean flip) {
        correctModelOrigin(model);
        Set checked = new HashSet();
        double[] min = {1000, 1000, 1000};
        double[] max = {-1000, -1000, -1000};
        if (flip) {
            for (GroupObject go : model) {
                for (Face face : go.faces) {
                    for (int i = 0; i < face.vertices.length; i++) {
                        if (checked.add(face.vertices[i])) {
                            // Swapping x and z and then negating all three maps (x, y, z) to (-z,
                            // -y, -x); for example (1, 2, 3) becomes (-3, -2, -1).
                            float orig = face.vertices[i].x;
                            face.vertices[i].x = face.vertices[i].z;
                            face.vertices[i].z = orig;
                            face.vertices[i].x *= -1;
                            face.vertices[i].y *= -1;
                            face.vertices[i].z *= -1;
                        }
                    }
                    // The normal goes through the same mapping, because it is not recomputed until
                    // the scaling pass.
                    float orig = face.faceNormal.x;
                    face.faceNormal.x = face.faceNormal.z;
                    face.faceNormal.z = orig;
                    face.faceNormal.x *= -1;
                    face.faceNormal.y *= -1;
                    face.faceNormal.z *= -1;
                }
            }
        }
        checked.clear();
        for (GroupObject go : model) {
            if (!go.name.contains("weapon")) {
                for (Face face : go.faces) {
                    for (Vertex vert : face.vertices) {
                        if (vert.x < min[0]) min[0] = vert.x;
                        if (vert.x > max[0]) max[0] = vert.x;
                        if (vert.y < min[1]) min[1] = vert.y;
                        if (vert.y > max[1]) max[1] = vert.y;
                        if (vert.z < min[2]) min[2] = vert.z;
                        if (vert.z > max[2]) max[2] = vert.z;
                    }
                }
            }
        }
        double width = max[0] - min[0];
        double height = max[1] - min[1];
        double length = max[2] - min[2];
        double scale = size / height;
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (checked.add(vert)) {
                        vert.x -= min[0] + (width / 2);
                        vert.y -= max[1];
                        vert.z -= min[2] + (length / 2);
                        vert.x *= scale;
                        vert.y *= scale;
                        vert.z *= scale;
                    }
                }
                face.faceNormal = face.calculateFaceNormal();
            }
        }
    }
}
