// Stand-in for Minecraft: the server's tick: messages from clients, the tick events and the world.
package net.minecraft.server;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class MinecraftServer {
    public final World world;

    public MinecraftServer(World world) {
        this.world = world;
        world.server = this;
    }

    /** The host runs everything on one thread, the server's, so the task runs at once. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        task.run();
        return Futures.immediateFuture(null);
    }

    public void tick() {
        NetworkRegistry.INSTANCE.deliver(Side.SERVER);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        world.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
