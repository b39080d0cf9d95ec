// Stand-in for Forge: posted when a world plays a sound; a handler may cancel it or clear its sound.
package net.minecraftforge.event.entity;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class PlaySoundAtEntityEvent extends Event {
    private SoundEvent sound;

    public PlaySoundAtEntityEvent(SoundEvent sound) {
        this.sound = sound;
    }

    public SoundEvent getSound() {
        return sound;
    }

    public void setSound(SoundEvent sound) {
        this.sound = sound;
    }
}
