/*
 * An effect entity whose size is given on the server and reaches clients through the synced
 * MAXSIZE value. That size also sets its lifespan, because the server calls func_70106_y once
 * ticksAlive reaches ten times the size. It writes nothing to NBT and reads nothing back. Its
 * render box spans the whole integer range.
 */
package net.calvetia.cosmosshield;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class EntityExplosion extends Entity {
    public long begin = 0;
    int ticksAlive = 0;
    float maxSize = 0;

    private static final DataParameter<Float> MAXSIZE = EntityDataManager.func_187226_a(EntityExplosion.class, DataSerializers.field_187193_c);

    // Render bounds covering the whole world so the effect is always drawn
    AxisAlignedBB aabb = new AxisAlignedBB(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);

    public EntityExplosion(World worldIn) {
        super(worldIn);
        field_98038_p = true;
        field_70158_ak = true;
    }

    public EntityExplosion(World worldIn, float maxSize) {
        this(worldIn);
        this.maxSize = maxSize;
    }

    public boolean shouldRenderInPass(final int pass) {
        return true;
    }

    public AxisAlignedBB func_184177_bl() {
        return aabb;
    }

    @Override
    protected void func_70088_a() {
        // 50 stands until the first server tick replaces it with maxSize.
        this.field_70180_af.func_187214_a(MAXSIZE, 50f);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {

    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {

    }

    public float getMaxSize() {
        return field_70180_af.func_187225_a(MAXSIZE);
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (!field_70170_p.field_72995_K) {
            field_70180_af.func_187227_b(MAXSIZE, maxSize);
            // The count is compared before it is incremented, so maxSize 6 ends on the 61st server
            // tick.
            if (ticksAlive++ >= getMaxSize() * 10) func_70106_y();
        }
    }
}
