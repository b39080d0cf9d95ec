// Stand-in for Minecraft: the serializers of shared entity values.
package net.minecraft.network.datasync;

public class DataSerializers {
    public static final DataSerializer<Integer> field_187192_b = new DataSerializer<Integer>() {
    };
    public static final DataSerializer<Float> field_187193_c = new DataSerializer<Float>() {
    };
}
