// Stand-in for Forge: records the mod's entity registrations so they can be read back.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
    public static class Registration {
        public final ResourceLocation registryName;
        public final Class<? extends Entity> entityClass;
        public final String name;
        public final int id;
        public final int trackingRange;
        public final int updateFrequency;
        public final boolean sendsVelocityUpdates;

        Registration(ResourceLocation registryName, Class<? extends Entity> entityClass, String name, int id, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
            this.registryName = registryName;
            this.entityClass = entityClass;
            this.name = name;
            this.id = id;
            this.trackingRange = trackingRange;
            this.updateFrequency = updateFrequency;
            this.sendsVelocityUpdates = sendsVelocityUpdates;
        }
    }

    public static final List<Registration> REGISTRATIONS = new ArrayList<>();

    /**
     * Unlike Forge, which registers the entity with the game, this stub only appends a record to
     * REGISTRATIONS and ignores the mod argument.
     */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        REGISTRATIONS.add(new Registration(registryName, entityClass, name, id, trackingRange, updateFrequency, sendsVelocityUpdates));
    }
}
