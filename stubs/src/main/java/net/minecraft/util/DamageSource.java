// Stand-in for Minecraft: where damage came from.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class DamageSource {
    public final Entity entity;
    public boolean bypassesArmor;

    public DamageSource(Entity entity) {
        this.entity = entity;
    }

    /**
     * Plain source here; Minecraft returns an EntityDamageSource of type mob.
     */
    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new DamageSource(mob);
    }

    public DamageSource func_76348_h() {
        bypassesArmor = true;
        return this;
    }
}
