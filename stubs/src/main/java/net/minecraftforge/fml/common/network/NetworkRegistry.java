// Stand-in for Forge: makes the mods' network channels and keeps them for the host.
package net.minecraftforge.fml.common.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();

    public final List<SimpleNetworkWrapper> channels = new ArrayList<>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        channels.add(channel);
        return channel;
    }

    /** Host: hands each channel's messages queued for the side to that side's handlers. */
    public void deliver(Side side) {
        for (SimpleNetworkWrapper channel : channels) channel.deliver(side);
    }
}
