// Stand-in for Minecraft: an arrow. It flies by its motion and hits the first living entity
// (not its shooter) or solid block on its way.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class EntityArrow extends Entity {
    public enum PickupStatus {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }

    public Entity field_70250_c;
    protected boolean field_70254_i;
    public int field_70249_b;
    public PickupStatus field_70251_a = PickupStatus.DISALLOWED;
    public int knockbackStrength;
    private double damage = 2.0D;

    public EntityArrow(World world) {
        super(world);
    }

    public EntityArrow(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityArrow(World world, EntityLivingBase shooter) {
        this(world, shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
        field_70250_c = shooter;
        if (shooter instanceof EntityPlayer) field_70251_a = PickupStatus.ALLOWED;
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

    protected abstract ItemStack func_184550_j();

    public double func_70242_d() {
        return damage;
    }

    public void func_70239_b(double damage) {
        this.damage = damage;
    }

    public void func_70240_a(int strength) {
        knockbackStrength = strength;
    }

    /** Sets the motion from the shooter's pitch and yaw at the given speed. */
    public void func_184547_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        // inaccuracy and the shooter's own motion are ignored here, unlike Minecraft, which adds
        // random spread scaled by inaccuracy and the shooter's motion.
        double x = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double y = -Math.sin(Math.toRadians(pitch + pitchOffset));
        double z = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        Vec3d direction = new Vec3d(x, y, z).func_72432_b();
        field_70159_w = direction.field_72450_a * velocity;
        field_70181_x = direction.field_72448_b * velocity;
        field_70179_y = direction.field_72449_c * velocity;
        field_70177_z = yaw;
        field_70125_A = field_70127_C = pitch;
    }

    /** Moves by the motion in short steps; the first step that reaches something calls onHit there. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70128_L || field_70254_i) return;
        int steps = 1 + (int) (Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y) * 4);
        for (int i = 1; i <= steps; i++) {
            double x = field_70165_t + field_70159_w * i / steps;
            double y = field_70163_u + field_70181_x * i / steps;
            double z = field_70161_v + field_70179_y * i / steps;
            if (!field_70170_p.func_175623_d(new BlockPos(x, y, z)) || hitsLiving(x, y, z)) {
                func_70107_b(x, y, z);
                func_184549_a(new RayTraceResult(new Vec3d(x, y, z)));
                return;
            }
        }
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        // Only gravity acts here; Minecraft's arrow also multiplies its motion by 0.99 each tick,
        // or 0.6 in water.
        if (!func_189652_ae()) field_70181_x -= 0.05D;
    }

    private boolean hitsLiving(double x, double y, double z) {
        for (EntityLivingBase e : field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(x - 0.3, y - 1.8, z - 0.3, x + 0.3, y, z + 0.3))) {
            if (e != field_70250_c) return true;
        }
        return false;
    }

    /**
     * Only plays the hit sound in this stub and never sets field_70254_i; Minecraft's arrow
     * damages the entity hit by its speed and damage, applies knockback, or sticks in the block.
     */
    protected void func_184549_a(RayTraceResult result) {
        field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, SoundEvents.field_187731_t, SoundCategory.PLAYERS, 1.0F, 1.2F);
    }
}
