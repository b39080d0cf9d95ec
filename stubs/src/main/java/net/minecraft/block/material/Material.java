// Stand-in for Minecraft: what a block is made of.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151576_e = new Material();
    public static final Material field_151586_h = new Material();
    public static final Material field_151587_i = new Material();
}
