// Stand-in for Minecraft: where a moving entity hit something.
package net.minecraft.util.math;

public class RayTraceResult {
    public final Vec3d field_72307_f;

    public RayTraceResult(Vec3d hitVec) {
        this.field_72307_f = hitVec;
    }
}
