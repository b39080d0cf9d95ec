// Stand-in for Minecraft: a bow, drawn by a right click and fired on release.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

public class ItemBow extends Item {
    @Override
    public void func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        MinecraftForge.EVENT_BUS.post(new ArrowNockEvent());
        player.func_184598_c(hand);
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BOW;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    /** The arrow's speed after a draw of that many ticks: 1 when fully drawn. */
    public static float func_185059_b(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    protected ItemStack func_185060_a(EntityPlayer player) {
        return ItemStack.field_190927_a;
    }

    protected boolean func_185058_h_(ItemStack stack) {
        return stack.func_77973_b() == Items.field_151032_g;
    }

    public EntityArrow customizeArrow(EntityArrow arrow) {
        return arrow;
    }
}
