// Stand-in for Forge: a network channel. Messages are encoded with Netty and queued; the host
// delivers them later, each decoded into a fresh message and given to a new handler of that side.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    public static class Registration {
        public final Class<? extends IMessageHandler> handler;
        public final Class<? extends IMessage> message;
        public final int discriminator;
        public final Side side;

        Registration(Class<? extends IMessageHandler> handler, Class<? extends IMessage> message, int discriminator, Side side) {
            this.handler = handler;
            this.message = message;
            this.discriminator = discriminator;
            this.side = side;
        }
    }

    private static class Packet {
        final ByteBuf data;
        final EntityPlayer player;

        Packet(ByteBuf data, EntityPlayer player) {
            this.data = data;
            this.player = player;
        }
    }

    public final String name;
    public final List<Registration> registrations = new ArrayList<>();
    private final List<Packet> toServer = new ArrayList<>();
    private final List<Packet> toClient = new ArrayList<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        registrations.add(new Registration(handler, message, discriminator, side));
    }

    /** Queues the message from the client's player; the server handles it when it ticks. */
    public void sendToServer(IMessage message) {
        toServer.add(new Packet(encode(message), Minecraft.func_71410_x().field_71439_g));
    }

    /** Queues the message for the client; it is handled on the client's next frame. */
    public void sendTo(IMessage message, EntityPlayer player) {
        toClient.add(new Packet(encode(message), player));
    }

    /** Host: hands each message queued for the side to that side's handler. */
    public void deliver(Side side) {
        List<Packet> queue = side == Side.SERVER ? toServer : toClient;
        List<Packet> packets = new ArrayList<>(queue);
        queue.clear();
        for (Packet packet : packets) {
            int discriminator = packet.data.readByte();
            for (Registration r : registrations) {
                if (r.discriminator != discriminator || r.side != side) continue;
                try {
                    IMessage message = r.message.newInstance();
                    message.fromBytes(packet.data);
                    MessageContext ctx = new MessageContext(side == Side.SERVER ? new NetHandlerPlayServer(packet.player) : null, side);
                    r.handler.newInstance().onMessage(message, ctx);
                    break;
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private ByteBuf encode(IMessage message) {
        for (Registration r : registrations) {
            if (r.message == message.getClass()) {
                ByteBuf buf = Unpooled.buffer();
                buf.writeByte(r.discriminator);
                message.toBytes(buf);
                return buf;
            }
        }
        throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
    }
}
