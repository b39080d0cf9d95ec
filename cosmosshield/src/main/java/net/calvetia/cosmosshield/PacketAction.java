/*
 * Carries a text command and an integer over Forge's simple network channel and handles two
 * commands, matched by prefix. "charge" writes the integer into a private field of the player
 * returned by the proxy. "toggle" flips the "rapidFire" flag on a held ItemInfinityPlasmaGun on
 * the server thread. toBytes writes a length-prefixed byte string followed by the integer, and
 * fromBytes reads that layout back in the same order.
 */
package net.calvetia.cosmosshield;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.calvetia.cosmosshield.utils.ReflectionUtils;

public class PacketAction implements IMessage {

    private String action;
    private int entityID = 0;

    /**
     * Needed so the channel can create an empty message before filling it through fromBytes.
     */
    public PacketAction() {
    }

    public PacketAction(String action) {
        this.action = action;
    }

    /**
     * For "charge", entityID holds the value written into the player's field, not an entity id.
     */
    public PacketAction(String action, int entityID) {
        this.action = action;
        this.entityID = entityID;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        try {
            int length = buf.readInt();
            // Rejects a negative length or one larger than the remaining bytes before allocating
            // the array.
            if (length < 0 || length > buf.readableBytes()) {
                throw new IndexOutOfBoundsException("Invalid action length: " + length);
            }
            byte[] bytes = new byte[length];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = buf.readByte();
            }
            // Both this constructor and getBytes in toBytes use the platform default charset.
            action = new String(bytes);
            entityID = buf.readInt();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        try {
            byte[] bytes = action.getBytes();
            buf.writeInt(bytes.length);
            for (byte b : bytes) {
                buf.writeByte(b);
            }
            buf.writeInt(entityID);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static class Handler implements IMessageHandler<PacketAction, IMessage> {
        @Override
        public PacketAction onMessage(PacketAction message, MessageContext ctx) {
            // startsWith lets any command that begins with "charge" or "toggle" take the matching
            // branch.
            if (message.action.startsWith("charge")) {
                // The field is set by name through ReflectionUtils, with the incoming integer as
                // its value.
                ReflectionUtils.setPrivateFieldValue(EntityLivingBase.class, ShieldOfTheCosmosMod.proxy.getPlayer(), "activeItemStackUseCount", message.entityID);
            } else if (message.action.startsWith("toggle")) {
                // The handler runs on the network thread, so the toggle waits for the server's thread.
                ctx.getServerHandler().field_147369_b.func_184102_h().func_152344_a(() -> {
                    ItemStack is = null;
                    // The first of the two stacks checked takes precedence when both hold the gun.
                    if (ctx.getServerHandler().field_147369_b.func_184614_ca().func_77973_b() instanceof ItemInfinityPlasmaGun) {
                        is = ctx.getServerHandler().field_147369_b.func_184614_ca();
                    } else if (ctx.getServerHandler().field_147369_b.func_184592_cb().func_77973_b() instanceof ItemInfinityPlasmaGun) {
                        is = ctx.getServerHandler().field_147369_b.func_184592_cb();
                    }
                    if (is != null) {
                        if (!is.func_77942_o()) is.func_77982_d(new NBTTagCompound());
                        boolean rapidFire = false;
                        // A missing "rapidFire" key counts as false, so the first toggle turns the
                        // flag on.
                        if (is.func_77978_p().func_74764_b("rapidFire"))
                            rapidFire = is.func_77978_p().func_74767_n("rapidFire");
                        is.func_77978_p().func_74757_a("rapidFire", !rapidFire);
                        // This is a reference comparison, so "extradamage" is written only when
                        // that call returns this same stack object.
                        if (ctx.getServerHandler().field_147369_b.func_184607_cu() == is) {
                            is.func_77978_p().func_74768_a("extradamage", is.func_77988_m() - ctx.getServerHandler().field_147369_b.func_184605_cv());
                        }
                        // The last argument is 0.75 when the flag was on before this toggle and
                        // 1.5 when it was off.
                        ctx.getServerHandler().field_147369_b.field_70170_p.func_184133_a(ctx.getServerHandler().field_147369_b, ctx.getServerHandler().field_147369_b.func_180425_c(), SoundEvents.field_187909_gi, SoundCategory.PLAYERS, 0.5f, rapidFire ? 0.75f : 1.5f);
                    }
                });
            }
            // Returning null sends no reply.
            return null;
        }
    }

    static char specialCharacter = '§';
    static List<EntityEntry> allHostileEntities = new ArrayList<>();

}
