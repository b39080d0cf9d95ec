// Stand-in for Forge: posted when a living entity is attacked; cancelling it stops the damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Extends Event directly, unlike Forge's LivingEvent subclass, so LivingEvent handlers never get
 * it.
 */
@Cancelable
public class LivingAttackEvent extends Event {
    private final EntityLivingBase entity;
    private final DamageSource source;
    private final float amount;

    public LivingAttackEvent(EntityLivingBase entity, DamageSource source, float amount) {
        this.entity = entity;
        this.source = source;
        this.amount = amount;
    }

    public Entity getEntity() {
        return entity;
    }

    public EntityLivingBase getEntityLiving() {
        return entity;
    }

    public DamageSource getSource() {
        return source;
    }

    public float getAmount() {
        return amount;
    }
}
