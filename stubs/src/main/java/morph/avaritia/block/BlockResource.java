// Stand-in for Avaritia: its storage blocks, one block with a metadata value for each type.
package morph.avaritia.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockResource extends Block {
    public enum Type {
        NEUTRONIUM, INFINITY, CRYSTAL_MATRIX;

        public int getMetadata() {
            return ordinal();
        }
    }

    public BlockResource() {
        super(Material.field_151576_e);
    }
}
