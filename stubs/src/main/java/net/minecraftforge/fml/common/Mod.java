// Stand-in for Forge: the annotations that make a class a mod and join its parts.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.minecraftforge.fml.relauncher.Side;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();

    String name() default "";

    String acceptedMinecraftVersions() default "";

    /** A static field that receives the mod's instance. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Instance {
        String value() default "";
    }

    /** A method of the mod class that receives a loading event. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {
    }

    /** A class whose static handlers are registered on the event bus on the named sides. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        Side[] value() default {Side.CLIENT, Side.SERVER};

        String modid() default "";
    }
}
