// Stand-in for Forge: posted when a player starts drawing a bow.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ArrowNockEvent extends Event {
}
