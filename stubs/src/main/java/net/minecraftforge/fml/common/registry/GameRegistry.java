// Stand-in for Forge: the object holder annotation, filled by the loader from the item registry.
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GameRegistry {
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ObjectHolder {
        String value();
    }
}
