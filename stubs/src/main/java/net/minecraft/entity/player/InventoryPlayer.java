// Stand-in for Minecraft: a player's 36 slots, the first nine the hotbar.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
    private final NonNullList<ItemStack> mainInventory = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public int field_70461_c;

    public ItemStack func_70301_a(int slot) {
        return mainInventory.get(slot);
    }

    public void func_70299_a(int slot, ItemStack stack) {
        mainInventory.set(slot, stack);
    }
}
