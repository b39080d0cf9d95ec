// Stand-in for Forge: posted when a player releases a bow; cancelling it stops the shot.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class ArrowLooseEvent extends Event {
    private final int charge;

    public ArrowLooseEvent(int charge) {
        this.charge = charge;
    }

    public int getCharge() {
        return charge;
    }
}
