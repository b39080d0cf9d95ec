/*
 * Forge listeners that run the plasma gun's deferred tasks and keep CustomEntityArrow out of
 * another mod's projectile lists. They also silence one sound after CustomEntityArrow asks for it,
 * let a blocking cosmos shield cancel attacks, and register the two items. The shield handler
 * turns each hit it absorbs into a change to the shield's func_77952_i() value and a running
 * "extradamage" total in the shield's NBT. A DamageSourceInfinitySword source counts as
 * Integer.MAX_VALUE damage.
 */
package net.calvetia.cosmosshield;

import java.util.List;

import morph.avaritia.util.DamageSourceInfinitySword;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class EventHandler {
    /**
     * Forge object holder fields; they stay null until the registered items are injected.
     */
    @GameRegistry.ObjectHolder("cosmosshield:cosmos_shield")
    public static ItemShieldOfTheCosmos cosmos_shield;

    @GameRegistry.ObjectHolder("cosmosshield:infinity_gun")
    public static ItemInfinityPlasmaGun infinity_gun;

    @SubscribeEvent
    public void onServerTickEvent(TickEvent.ServerTickEvent evt) {
        // Deferred tasks run on this tick and once more on the next one
        if (evt.phase == TickEvent.Phase.START) {
            // runLater2 is drained first, so tasks queued on the previous tick get their second
            // run before this tick's new tasks run. All of this happens only in the START phase.
            for (Runnable r : ItemInfinityPlasmaGun.runLater2) r.run();
            ItemInfinityPlasmaGun.runLater2.clear();
            for (Runnable r : ItemInfinityPlasmaGun.runLater) r.run();
            ItemInfinityPlasmaGun.runLater2.addAll(ItemInfinityPlasmaGun.runLater);
            ItemInfinityPlasmaGun.runLater.clear();
        }
        // Remove this arrow from the optional recipescramble mod's projectile lists
        try {
            // Outside the phase check, so it runs in both phases of every server tick. If the
            // other mod or any of its fields is missing, the exception is swallowed and nothing
            // changes.
            Class clazz = Class.forName("net.calvetia.recipescramble.EventHandler");
            List<Class> arrows = (List<Class>) clazz.getField("arrows").get(null);
            List<Class> throwables = (List<Class>) clazz.getField("throwables").get(null);
            List<Class> projectiles = (List<Class>) clazz.getField("projectiles").get(null);
            // List.remove drops one occurrence per call, so any duplicate is removed on a later
            // call.
            throwables.remove(CustomEntityArrow.class);
            projectiles.remove(CustomEntityArrow.class);
            arrows.remove(CustomEntityArrow.class);
        } catch (Throwable e) {
        }
    }

    @SubscribeEvent
    public void onArrowNockEvent(ArrowNockEvent event) {
        try {
            Class clazz = Class.forName("net.calvetia.recipescramble.EventHandler");
            List<Class> arrows = (List<Class>) clazz.getField("arrows").get(null);
            List<Class> throwables = (List<Class>) clazz.getField("throwables").get(null);
            List<Class> projectiles = (List<Class>) clazz.getField("projectiles").get(null);
            throwables.remove(CustomEntityArrow.class);
            projectiles.remove(CustomEntityArrow.class);
            arrows.remove(CustomEntityArrow.class);
        } catch (Throwable e) {
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onArrowLooseEvent(ArrowLooseEvent event) {
        try {
            // Runs at HIGHEST priority, so the class is removed before normal-priority loose
            // listeners run.
            Class clazz = Class.forName("net.calvetia.recipescramble.EventHandler");
            List<Class> arrows = (List<Class>) clazz.getField("arrows").get(null);
            List<Class> throwables = (List<Class>) clazz.getField("throwables").get(null);
            List<Class> projectiles = (List<Class>) clazz.getField("projectiles").get(null);
            throwables.remove(CustomEntityArrow.class);
            projectiles.remove(CustomEntityArrow.class);
            arrows.remove(CustomEntityArrow.class);
        } catch (Throwable e) {
        }
    }

    @SubscribeEvent
    public void onPlaySoundAtEntityEvent(PlaySoundAtEntityEvent event) {
        // The first sound event after the flag is raised, from any entity, loses its sound, and
        // the flag resets; one sound is dropped each time the flag is raised.
        if (CommonProxy.skipNextSound) {
            event.setSound(null);
            CommonProxy.skipNextSound = false;
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onEntityAttacked(LivingAttackEvent event) {
        float damage = event.getAmount();
        if (event.getSource() instanceof DamageSourceInfinitySword) {
            damage = Integer.MAX_VALUE;
        }
		// The cast truncates, so 7.9 becomes 7. Integer.MAX_VALUE survives because the float
		// rounds to 2^31 and the cast saturates back.
		int damageInt = (int) damage;
        Entity entity = event != null ? event.getEntity() : null;
        if (entity != null && entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            ItemStack activeItem = player.func_184607_cu();
            // Blocking with the cosmos shield absorbs the hit and records the excess damage
            if (player.func_184585_cz() && activeItem.func_77973_b() == new ItemStack(cosmos_shield, 1).func_77973_b()) {
                // Makes sure a tag exists before func_77978_p() is read below.
                if (!activeItem.func_77942_o()) activeItem.func_77982_d(new NBTTagCompound());
                float extraDamage = 0;
                if (activeItem.func_77978_p().func_74764_b("extradamage")) {
                    extraDamage = activeItem.func_77978_p().func_74760_g("extradamage");
                }
                if (activeItem.func_77952_i() > 0) {
                    // The func_77958_k() terms cancel, so what is added is the part of the hit
                    // beyond func_77952_i(). With 30 and a 50-point hit, 20 is added.
                    extraDamage += Math.max(0, activeItem.func_77958_k() - (activeItem.func_77952_i()) + damage - activeItem.func_77958_k());
                    activeItem.func_77964_b(Math.min(activeItem.func_77958_k(), activeItem.func_77952_i() - damageInt));
                } else {
                    // With func_77952_i() at 0, the whole hit counts as extra, so 50 adds 50.
                    extraDamage += Math.max(0, activeItem.func_77958_k() - (activeItem.func_77952_i()) + damage - activeItem.func_77958_k());
                }
                // Written only when positive, so a shield that never took extra damage keeps no
                // key.
                if (extraDamage > 0)
                    activeItem.func_77978_p().func_74776_a("extradamage", extraDamage);
                // The sounds and the cancellation need a cancelable event; the shield bookkeeping
                // above runs either way. With 66 extra, the first volume is 3/4 = 0.75 and the
                // second is 3.
                if (event.isCancelable()) {
                    event.getEntityLiving().field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_193809_ey, SoundCategory.PLAYERS, Math.min(4, 1 + extraDamage / 33) / 4f, event.getEntityLiving().field_70170_p.field_73012_v.nextFloat() * 0.25F);
                    event.getEntityLiving().field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187767_eL, SoundCategory.PLAYERS, Math.min(4, 1 + extraDamage / 33), (1.0F + (event.getEntityLiving().field_70170_p.field_73012_v.nextFloat() - event.getEntityLiving().field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().registerAll(
                new ItemShieldOfTheCosmos(),
                new ItemInfinityPlasmaGun()
        );
    }
}
