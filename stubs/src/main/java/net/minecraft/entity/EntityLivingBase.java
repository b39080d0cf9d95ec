// Stand-in for Minecraft: a living entity, with health, equipment and the use of a held item.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class EntityLivingBase extends Entity {
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private float health = 20;
    private EnumHand activeHand;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private int activeItemStackUseCount;

    public EntityLivingBase(World world) {
        super(world);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }

    /** Each tick of use runs the item's onUsingTick and counts down; another held stack ends the use. */
    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (!func_184587_cr()) return;
        if (func_184586_b(activeHand) != activeItemStack) {
            func_184602_cy();
            return;
        }
        activeItemStack.func_77973_b().onUsingTick(activeItemStack, this, activeItemStackUseCount);
        // The use never finishes here: the game calls onItemUseFinish when the count reaches zero,
        // while this count keeps going below zero.
        --activeItemStackUseCount;
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        // Not clamped; the game keeps health between zero and the maximum.
        this.health = health;
    }

    /** Posts LivingAttackEvent; unless a handler cancels it, the amount comes off health. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        // No armour reduction or death handling: the full amount comes off, and health may fall
        // below zero.
        health -= amount;
        return true;
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
    }

    public ItemStack func_184614_ca() {
        return func_184586_b(EnumHand.MAIN_HAND);
    }

    public ItemStack func_184592_cb() {
        return func_184586_b(EnumHand.OFF_HAND);
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        ItemStack stack = equipment.get(slot);
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public boolean func_184587_cr() {
        return !activeItemStack.func_190926_b();
    }

    public EnumHand func_184600_cs() {
        return activeHand;
    }

    public ItemStack func_184607_cu() {
        return activeItemStack;
    }

    public int func_184605_cv() {
        return activeItemStackUseCount;
    }

    public boolean func_184585_cz() {
        return func_184587_cr() && activeItemStack.func_77973_b().func_77661_b(activeItemStack) == EnumAction.BLOCK;
    }

    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || func_184587_cr()) return;
        activeItemStack = stack;
        activeItemStackUseCount = stack.func_77988_m();
        activeHand = hand;
    }

    /** Releases the item in use: the item's onPlayerStoppedUsing runs with the ticks left. */
    public void func_184597_cx() {
        if (func_184587_cr()) activeItemStack.func_77973_b().func_77615_a(activeItemStack, field_70170_p, this, activeItemStackUseCount);
        func_184602_cy();
    }

    public void func_184602_cy() {
        activeItemStack = ItemStack.field_190927_a;
        activeItemStackUseCount = 0;
    }
}
