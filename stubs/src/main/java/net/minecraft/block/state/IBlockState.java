// Stand-in for Minecraft: the block at a position.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public interface IBlockState {
    Material func_185904_a();

    Block func_177230_c();
}
