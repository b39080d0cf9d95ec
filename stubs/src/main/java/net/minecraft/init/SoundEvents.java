// Stand-in for Minecraft: the game's sounds that the mod and the arrow play.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187909_gi = sound("ui.button.click");
    public static final SoundEvent field_193809_ey = sound("block.note.flute");
    public static final SoundEvent field_187767_eL = sound("item.shield.block");
    public static final SoundEvent field_187679_dF = sound("block.note.bass");
    public static final SoundEvent field_187578_au = sound("block.dispenser.launch");
    public static final SoundEvent field_187523_aM = sound("entity.enderdragon_fireball.explode");
    public static final SoundEvent field_187731_t = sound("entity.arrow.hit");

    /**
     * Builds a new event here; Minecraft looks each name up in its sound registry.
     */
    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
