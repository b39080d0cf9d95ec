// Stand-in for Minecraft: damage of a named type that an entity dealt.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    public EntityDamageSource(String type, Entity entity) {
        super(entity);
    }
}
