// Stand-in for Minecraft: a stack of an item, with its count, damage, tag and enchantments.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    /**
     * Kept apart from the tag here; Minecraft stores enchantments in the stack's NBT tag.
     */
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();
    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack(Block block, int count, int meta) {
        this(block.item, count);
        this.damage = meta;
    }

    public Item func_77973_b() {
        return item;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public int func_190916_E() {
        return count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.func_74737_b();
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public int func_77952_i() {
        return damage;
    }

    public void func_77964_b(int damage) {
        this.damage = Math.max(0, damage);
    }

    public int func_77958_k() {
        return item.func_77612_l();
    }

    public int func_77988_m() {
        return item.func_77626_a(this);
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    /** The named compound inside the tag; the stand-in's tags hold no compounds, so always null. */
    public NBTTagCompound func_179543_a(String key) {
        return null;
    }

    /**
     * Ignores any custom name here; Minecraft shows a display Name in the tag first.
     */
    public String func_82833_r() {
        return item.func_77653_i(this);
    }
}
