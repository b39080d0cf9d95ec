/*
 * An arrow whose impact work runs only on the server when field_72995_K is false. There it spawns
 * an EntityExplosion sized from func_70242_d(), hurts and pushes the living entities around it,
 * and takes items from them. It also randomly breaks exposed blocks, plays three sounds and then
 * calls func_70106_y, the same call the server tick makes once tickstilldeath runs out. Each
 * server tick copies the local power and the shooter's entity id into the synced POWER and OWNER
 * values. Both sides then read POWER back through getPower() and pass it to func_70239_b. Before
 * the impact it raises CommonProxy.skipNextSound so EventHandler drops the next entity sound.
 */
package net.calvetia.cosmosshield;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class CustomEntityArrow extends EntityArrow {
    /**
     * Server-only countdown, read before it is decremented.
     */
    int tickstilldeath = 20 * 6;
    /**
     * Copied into POWER on every server tick; arrows built by the one- or four-argument
     * constructors keep this 20, which matches the POWER default.
     */
    int power = 20;

    public boolean inGround(){
        return field_70254_i;
    }

    /**
     * Synced integers: POWER carries power to clients, OWNER carries the shooter's entity id, and
     * -1 means there is no shooter.
     */
    private static final DataParameter<Integer> POWER = EntityDataManager.<Integer>func_187226_a(CustomEntityArrow.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> OWNER = EntityDataManager.<Integer>func_187226_a(CustomEntityArrow.class, DataSerializers.field_187192_b);
    public CustomEntityArrow(World worldIn, EntityLivingBase shooter, int power) {
        super(worldIn, shooter);
        this.power = power;
    }

    public CustomEntityArrow(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // These defaults hold until the first server tick overwrites them; the super call keeps
        // the parameters EntityArrow registers.
        this.field_70180_af.func_187214_a(POWER, 20);
        this.field_70180_af.func_187214_a(OWNER, -1);
    }

    public CustomEntityArrow(World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
    }

    protected ItemStack func_184550_j() {
        return ItemStack.field_190927_a;
    }

    @Override
    protected void func_184549_a(RayTraceResult raytraceResultIn) {
        // Raised before the super call so EventHandler's sound listener silences the next
        // PlaySoundAtEntityEvent and clears the flag again.
        CommonProxy.skipNextSound = true;
        super.func_184549_a(raytraceResultIn);
        if (!field_70170_p.field_72995_K) {
        	// The size is clamped to 1..80. For example func_70242_d() of 100 gives 100/20+1 = 6,
        	// 0 gives 1, and anything from 1580 up gives 80.
        	float maxSize = Math.max(1, Math.min(80, (float) func_70242_d() / 20 + 1));
            EntityExplosion ee = new EntityExplosion(field_70170_p, maxSize);
            ee.func_70107_b(raytraceResultIn.field_72307_f.field_72450_a, raytraceResultIn.field_72307_f.field_72448_b, raytraceResultIn.field_72307_f.field_72449_c);
            field_70170_p.func_72838_d(ee);
            // A cube of side maxSize around the arrow's own coordinates, while the explosion
            // entity sits at the hit point; with maxSize 6 it reaches 3 blocks each way.
            AxisAlignedBB aabb = new AxisAlignedBB(field_70165_t - maxSize / 2, field_70163_u - maxSize / 2, field_70161_v - maxSize / 2, field_70165_t + maxSize / 2, field_70163_u + maxSize / 2, field_70161_v + maxSize / 2);
            List<EntityLivingBase> list = field_70170_p.func_72872_a(EntityLivingBase.class, aabb);
            // Takes the shooter out of the list so the blast does not hit it.
            list.remove(field_70250_c);
            // For example func_70242_d() of 100 gives 25 for the first hit.
            float damage = (float) func_70242_d() / 4;
            for (EntityLivingBase entity : list) {
                entity.func_70050_g(3);
                entity.field_70160_al = true;
                // Knock the entity away from the impact point
                Vec3d look = entity.func_174791_d().func_178788_d(this.func_174791_d());
                // The vertical part is dropped before normalising, so the sideways push has a
                // fixed direction and the upward push is set on its own below.
                look = new Vec3d(look.field_72450_a, 0, look.field_72449_c).func_72432_b();
                // The sideways factor is func_70242_d()/500 capped at 1, and the upward push is
                // the same ratio clamped to 1..2. At 250 that gives a sideways factor of 0.5 and
                // an upward push of 1.
                entity.func_70024_g(look.field_72450_a * Math.min(1, func_70242_d() / 500), Math.max(1, Math.min(2, func_70242_d() / 500)), look.field_72449_c * Math.min(1, func_70242_d() / 500));
                if (!field_70170_p.field_72995_K) {
                    // An arrow without a shooter is itself the source.
                    entity.func_70097_a(new EntityDamageSource("mob", field_70250_c == null ? this : field_70250_c), damage);
                    // Ends the hurt immunity that the first hit started, so the smaller second hit lands.
                    entity.field_70172_ad = 0;
                    // The second hit uses func_76348_h() on the source and a tenth of the damage,
                    // e.g. 2.5 after a 25-point hit.
                    entity.func_70097_a(new EntityDamageSource("mob", field_70250_c == null ? this : field_70250_c).func_76348_h(), damage / 10);
                    // Strong hits make players drop a random hotbar item
                    if (func_70242_d() > 1000 && entity instanceof EntityPlayer) {
                        // Only non-empty slots among hotbar indices 0..8 are collected, so the
                        // pick below never lands on an empty slot.
                        List<Integer> hotbarSlots = new ArrayList<>();
                        for (int i = 0; i < 9; i++) {
                            if (!((EntityPlayer) entity).field_71071_by.func_70301_a(i).func_190926_b()) {
                                hotbarSlots.add(i);
                            }
                        }
                        if (!hotbarSlots.isEmpty()) {
                            // floor(size * random) gives an index from 0 to size-1. With three
                            // filled slots, a random value of 0.7 picks index 2.
                            int slot = hotbarSlots.get((int) Math.floor(hotbarSlots.size() * Math.random()));
                            // The stack is read and its slot emptied before it is handed to
                            // func_71019_a, so it does not stay in the slot.
                            ItemStack is = ((EntityPlayer) entity).field_71071_by.func_70301_a(slot);
                            ((EntityPlayer) entity).field_71071_by.func_70299_a(slot, ItemStack.field_190927_a);
                            ((EntityPlayer) entity).func_71019_a(is, false);
                            // A failure while sending the notice is swallowed, so the drop above
                            // still stands.
                            try {
                                ((EntityPlayer) entity).func_145747_a(new TextComponentString("You dropped your " + is.func_82833_r()));
                            } catch (Throwable e) {
                            }
                        }
                    }
                    // Other mobs drop the item from a random equipment slot
                    if (!(entity instanceof EntityPlayer)) {
                        // Picks uniformly among every EntityEquipmentSlot value; if that slot is
                        // empty, nothing happens to this entity.
                        EntityEquipmentSlot ees = EntityEquipmentSlot.values()[(int) (EntityEquipmentSlot.values().length * Math.random())];
                        ItemStack is = entity.func_184582_a(ees);
                        if (!is.func_190926_b()) {
                            entity.func_184201_a(ees, ItemStack.field_190927_a);
                            // The slot is read again after clearing, and the item is spawned only
                            // if the slot really emptied, so nothing is duplicated when clearing
                            // fails.
                            if (entity.func_184582_a(ees).func_190926_b()) {
                                entity.func_70099_a(is, 0.5F);
                            }
                        }
                    }
                }
            }

            // Randomly break exposed, non-liquid blocks around the impact
            if (!field_70170_p.field_72995_K) for (int x = -(int) (maxSize / 2); x <= (int) (maxSize / 2); x++) {
                // The vertical reach is a third of the sideways one. With maxSize 6, x and z run
                // -3..3 and y runs -1..1, a 7x3x7 grid.
                for (int y = -(int) (maxSize / 6); y <= (int) (maxSize / 6); y++) {
                    for (int z = -(int) (maxSize / 2); z <= (int) (maxSize / 2); z++) {
                        // The odds grow with the square of func_70242_d()/100000 and peak at 0.1.
                        // For example 50000 gives 0.25/10 = 0.025 per block.
                        double scaledOdds = Math.min(0.75, Math.pow(Math.min(1, func_70242_d() / 100000d), 2) / 10d);
                        if (Math.random() < scaledOdds) {
                            BlockPos bp = func_180425_c().func_177982_a(x, y, z);
                            if (!field_70170_p.func_175623_d(bp) && field_70170_p.func_180495_p(bp).func_185904_a() != Material.field_151586_h && field_70170_p.func_180495_p(bp).func_185904_a() != Material.field_151587_i) {
                                // A block breaks only if at least one of its six neighbours passes
                                // func_175623_d. The second argument to func_175655_b is true 15%
                                // of the time.
                                if (field_70170_p.func_175623_d(bp.func_177984_a()) || field_70170_p.func_175623_d(bp.func_177977_b()) || field_70170_p.func_175623_d(bp.func_177978_c()) || field_70170_p.func_175623_d(bp.func_177968_d()) || field_70170_p.func_175623_d(bp.func_177974_f()) || field_70170_p.func_175623_d(bp.func_177976_e())) field_70170_p.func_175655_b(bp, Math.random() < 0.15);
                            }
                        }
                    }
                }
            }

            // The volume is 1 + func_70242_d()/333 capped at 4, so 333 gives 2 and 999 or more
            // gives 4. The pitch works out to between 0.56 and 0.84.
            field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187679_dF, SoundCategory.PLAYERS, Math.min(4,1 + (float) func_70242_d() / 333), (1.0F + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
            field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187578_au, SoundCategory.PLAYERS, Math.min(4,1 + (float) func_70242_d() / 333), (1.0F + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
            field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187523_aM, SoundCategory.PLAYERS, Math.min(4,1 + (float) func_70242_d() / 333), (1.0F + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
            func_70106_y();
        }
    }

    @Override
    public boolean func_189652_ae() {
        return true;
    }

    /**
     * Reads the synced value, so clients see what the server last wrote rather than their own
     * power field.
     */
    public int getPower() {
        return field_70180_af.func_187225_a(POWER);
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (!field_70170_p.field_72995_K) {
            // Written every server tick so clients keep receiving the power and the shooter id.
            field_70180_af.func_187227_b(POWER, power);
            field_70180_af.func_187227_b(OWNER, field_70250_c == null ? -1 : field_70250_c.func_145782_y());
            // The comparison uses the value before the decrement, so starting from 120 the
            // countdown runs out on the 121st server tick.
            if (tickstilldeath-- <= 0) func_70106_y();
        } else if (field_70250_c == null && field_70180_af.func_187225_a(OWNER) != -1) {
            // Resolve the synced shooter on the client
            Entity entity = field_70170_p.func_73045_a(field_70180_af.func_187225_a(OWNER));
            // Only filled when the id resolves; while the shooter stays null, the lookup repeats
            // on later ticks.
            if (entity != null) field_70250_c = entity;
        }
        // Runs on both sides after the sync, so func_70239_b gets the synced POWER rather than the
        // local field.
        func_70239_b(getPower());
    }
}
