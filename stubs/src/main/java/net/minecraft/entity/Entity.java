// Stand-in for Minecraft: anything in a world that moves and ticks.
package net.minecraft.entity;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityId;

    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70127_C;
    public boolean field_70160_al;
    public boolean field_98038_p;
    public boolean field_70158_ak;
    public boolean field_70128_L;
    public int fireSeconds;
    public int air = 300;
    /** Hurt immunity ticks: only a field here, since the stand-in's hits never check it. */
    public int field_70172_ad;
    protected final EntityDataManager field_70180_af = new EntityDataManager();
    private final int entityId = nextEntityId++;
    private boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
        func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound compound);

    protected abstract void func_70014_b(NBTTagCompound compound);

    /** Host: called each tick. */
    public void func_70071_h_() {
        func_70030_z();
    }

    public void func_70030_z() {
    }

    public MinecraftServer func_184102_h() {
        return field_70170_p.server;
    }

    public int func_145782_y() {
        return entityId;
    }

    /** Host: the shared values that the game sends to the clients. */
    public EntityDataManager getDataManager() {
        return field_70180_af;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public Vec3d func_174791_d() {
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    public float func_70047_e() {
        // Always zero; the game returns 0.85 of the entity's height.
        return 0;
    }

    public Vec3d func_174824_e(float partialTicks) {
        return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70015_d(int seconds) {
        // Stored as seconds; the game converts them to ticks and only ever raises the fire time.
        fireSeconds = seconds;
    }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
    }

    public void func_70050_g(int air) {
        this.air = air;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        // Spawned even when the stack is empty; the game then returns null and spawns nothing.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    public boolean func_189652_ae() {
        return false;
    }

    public AxisAlignedBB func_184177_bl() {
        // A zero-size box at the position; the game returns the entity's bounding box.
        return new AxisAlignedBB(field_70165_t, field_70163_u, field_70161_v, field_70165_t, field_70163_u, field_70161_v);
    }

    public boolean shouldRenderInPass(int pass) {
        return pass == 0;
    }
}
