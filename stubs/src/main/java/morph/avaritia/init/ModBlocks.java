// Stand-in for Avaritia: its blocks.
package morph.avaritia.init;

import morph.avaritia.block.BlockResource;

public class ModBlocks {
    public static final BlockResource resource = new BlockResource();
}
