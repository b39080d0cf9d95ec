// Stand-in for Minecraft: a player. Its main hand is the selected hotbar slot.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final Map<StatBase, Integer> stats = new HashMap<>();
    public final List<String> messages = new ArrayList<>();
    public boolean creative;

    public EntityPlayer(World world) {
        super(world);
    }

    @Override
    public float func_70047_e() {
        // Fixed in this stub; Minecraft's player lowers its eye height while sneaking or sleeping.
        return 1.62F;
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return slot == EntityEquipmentSlot.MAINHAND ? field_71071_by.func_70301_a(field_71071_by.field_70461_c) : super.func_184582_a(slot);
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.func_70299_a(field_71071_by.field_70461_c, stack);
        else super.func_184201_a(slot, stack);
    }

    /**
     * traceItem is ignored here; Minecraft records the player as thrower when it is true and
     * throws the item along the look direction.
     */
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        return func_70099_a(stack, func_70047_e() - 0.3F);
    }

    public void func_71029_a(StatBase stat) {
        stats.put(stat, stats.containsKey(stat) ? stats.get(stat) + 1 : 1);
    }

    public boolean func_184812_l_() {
        return creative;
    }

    public void func_145747_a(TextComponentString message) {
        messages.add(message.text);
    }
}
