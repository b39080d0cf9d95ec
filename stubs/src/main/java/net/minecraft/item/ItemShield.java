// Stand-in for Minecraft: a shield, raised by a right click.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's shield, sets no durability and no blocking model property.
 */
public class ItemShield extends Item {
    @Override
    public void func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        player.func_184598_c(hand);
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BLOCK;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }
}
