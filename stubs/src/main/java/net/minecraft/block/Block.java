// Stand-in for Minecraft: a block type of one material; it serves as its own state.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

public class Block implements IBlockState {
    /** The item that a stack of this block holds. */
    public final Item item = new Item();
    private final Material material;

    public Block(Material material) {
        this.material = material;
    }

    @Override
    public Material func_185904_a() {
        return material;
    }

    @Override
    public Block func_177230_c() {
        return this;
    }
}
