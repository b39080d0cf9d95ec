// Stand-in for Avaritia: the damage of the infinity sword.
package morph.avaritia.util;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

public class DamageSourceInfinitySword extends DamageSource {
    public DamageSourceInfinitySword(Entity source) {
        super(source);
    }
}
