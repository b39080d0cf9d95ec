/*
 * Tests the plasma arrow, its explosion entity and the recipescramble list cleanup by driving the
 * world through Game. Each test shoots an arrow and runs ticks, then checks health, drops, motion,
 * sounds, entity lifetimes or data sent to a client world. The last test loads EventHandler in a
 * separate class loader to show that the server tick runs without recipescramble on the path.
 */
package net.calvetia.cosmosshield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.ByteBuf;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import org.junit.Test;

/** The plasma arrow, the explosion entity and the recipescramble lists. */
public class ArrowTest extends Game {


    /** An arrow from the player at the origin, flying along +z. */
    static CustomEntityArrow shoot(int power) {
        CustomEntityArrow arrow = new CustomEntityArrow(Game.world, Game.player, power);
        arrow.func_184547_a(Game.player, 0, 0, 0, 1, 0);
        Game.world.func_72838_d(arrow);
        return arrow;
    }

    static EntityExplosion explosion() {
        // Takes the first explosion in the world and throws if there is none, so call it only
        // after a hit.
        return Game.entities(Game.world, EntityExplosion.class).get(0);
    }

    @Test
    public void plasmaArrowExplodesOnImpact() {
        EntityLivingBase mob = Game.spawn(new EntityLivingBase(Game.world), 0, 0, 3);
        // Stands 30 blocks out on the same line. It must keep full health, as must the shooter.
        EntityLivingBase outside = Game.spawn(new EntityLivingBase(Game.world), 0, 0, 30);
        CustomEntityArrow arrow = shoot(400);
        Game.ticks(5);
        assertFalse(Game.world.field_72996_f.contains(arrow));
        assertEquals(21, explosion().maxSize, 0);
        // 400 / 4 and then 400 / 40.
        assertEquals(20 - 100 - 10, mob.func_110143_aJ(), 1e-4);
        assertEquals(3, mob.air);
        // The upward push is damage / 500 held to 1..2: 0.8 here is raised to 1.
        assertEquals(1, mob.field_70181_x, 0);
        assertEquals(20, outside.func_110143_aJ(), 0);
        assertEquals(20, Game.player.func_110143_aJ(), 0);
        // These three sounds must play, in this order, and no others.
        assertEquals(Arrays.asList("minecraft:block.note.bass", "minecraft:block.dispenser.launch", "minecraft:entity.enderdragon_fireball.explode"), Game.sounds(Game.world));
        // The sound-skip flag must be cleared once the hit is done, or the next sound at an entity
        // would be muted.
        assertFalse(CommonProxy.skipNextSound);
    }

    @Test
    public void strongHitsMakePlayersAndMobsDropAnItem() {
        EntityPlayer victim = Game.spawn(new EntityPlayer(Game.world), 0, 0, 3);
        // The gun sits in inventory slot 2, which the hit must empty.
        victim.field_71071_by.func_70299_a(2, new ItemStack(EventHandler.infinity_gun));
        EntityLivingBase mob = Game.spawn(new EntityLivingBase(Game.world), 1, 0, 3);
        // Every equipment slot is filled, so exactly one empty slot afterwards shows that the mob
        // dropped one item.
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) mob.func_184201_a(slot, new ItemStack(Items.field_151032_g));
        shoot(2000);
        Game.ticks(5);
        assertTrue(victim.field_71071_by.func_70301_a(2).func_190926_b());
        assertEquals(Arrays.asList("You dropped your Infinity Plasma Gun"), victim.messages);
        int emptySlots = 0;
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) if (mob.func_184582_a(slot).func_190926_b()) emptySlots++;
        assertEquals(1, emptySlots);
        // One dropped item from the player and one from the mob.
        assertEquals(2, Game.entities(Game.world, EntityItem.class).size());
        // The push is 2000 / 500 = 4, held to 2.
        assertEquals(2, mob.field_70181_x, 0);
        assertEquals(80, explosion().maxSize, 0);
    }

    @Test
    public void weakHitDropsNothingAndExplodesAtLeastSizeOne() {
        EntityPlayer victim = Game.spawn(new EntityPlayer(Game.world), 0, 0, 3);
        victim.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151032_g));
        CustomEntityArrow arrow = shoot(0);
        // Both the func_70239_b value and the power are forced below zero after shooting, to test
        // the lower limits.
        arrow.func_70239_b(-100);
        arrow.power = -100;
        Game.ticks(5);
        assertFalse(victim.field_71071_by.func_70301_a(0).func_190926_b());
        // Even negative power gives an explosion of size 1.
        assertEquals(1, explosion().maxSize, 0);
    }

    @Test
    public void arrowFliesStraightAndDiesAfter120Ticks() {
        CustomEntityArrow arrow = shoot(20);
        double y = arrow.field_70163_u;
        Game.ticks(120);
        assertTrue(Game.world.field_72996_f.contains(arrow));
        // The height does not drop, so the arrow flies without gravity.
        assertEquals(y, arrow.field_70163_u, 0);
        // About one block per tick along z, within 1.
        assertEquals(120, arrow.field_70161_v - 0, 1);
        Game.ticks(1);
        // On tick 121 the arrow is gone, and this expiry makes no explosion.
        assertFalse(Game.world.field_72996_f.contains(arrow));
        assertTrue(Game.entities(Game.world, EntityExplosion.class).isEmpty());
    }

    @Test
    public void powerAndShooterReachTheClient() {
        CustomEntityArrow arrow = shoot(1234);
        Game.ticks(1);
        // A separate client-world entity receives the server arrow's synced data.
        CustomEntityArrow seen = new CustomEntityArrow(Game.clientWorld);
        Game.clientWorld.func_72838_d(seen);
        // The shooter must be in the client world for the synced shooter to resolve to the same
        // player.
        Game.clientWorld.func_72838_d(Game.player);
        seen.getDataManager().syncFrom(arrow.getDataManager());
        Game.clientWorld.tick();
        assertEquals(1234, seen.getPower());
        assertEquals(1234, seen.func_70242_d(), 0);
        assertSame(Game.player, seen.field_70250_c);
    }

    @Test
    public void explosionSizeReachesClientAndItLivesTenTicksPerUnit() {
        // Size 2 should live 2 * 10 = 20 ticks: present after 1 + 19 ticks, gone after the 21st.
        EntityExplosion explosion = Game.spawn(new EntityExplosion(Game.world, 2), 0, 0, 0);
        EntityExplosion seen = new EntityExplosion(Game.clientWorld);
        Game.ticks(1);
        seen.getDataManager().syncFrom(explosion.getDataManager());
        assertEquals(2, seen.getMaxSize(), 0);
        Game.ticks(19);
        assertTrue(Game.world.field_72996_f.contains(explosion));
        Game.ticks(1);
        assertFalse(Game.world.field_72996_f.contains(explosion));
    }

    @Test
    public void recipescrambleListsLoseThePlasmaArrow() {
        List<List<Class>> lists = Arrays.asList(net.calvetia.recipescramble.EventHandler.arrows, net.calvetia.recipescramble.EventHandler.throwables, net.calvetia.recipescramble.EventHandler.projectiles);
        for (List<Class> list : lists) list.add(CustomEntityArrow.class);
        // One server tick must empty all three lists.
        Game.ticks(1);
        for (List<Class> list : lists) assertTrue(list.isEmpty());

        Game.hold(EventHandler.infinity_gun);
        for (List<Class> list : lists) list.add(CustomEntityArrow.class);
        // Starting to draw the gun must remove the class again.
        Game.rightClick();
        for (List<Class> list : lists) assertTrue(list.isEmpty());
        Game.ticks(20);
        for (List<Class> list : lists) list.add(CustomEntityArrow.class);
        // After 20 ticks of drawing, func_184597_cx must empty the lists once more.
        Game.player.func_184597_cx();
        for (List<Class> list : lists) assertTrue(list.isEmpty());
    }

    @Test
    public void withoutRecipescrambleTheTickRunsOn() throws Exception {
        URL[] path = {codeSource(EventHandler.class), codeSource(MinecraftForge.class), codeSource(ByteBuf.class)};
        // With a null parent the loader sees only these three code sources, so the handler's
        // lookup of a class outside them fails.
        try (URLClassLoader loader = new URLClassLoader(path, null)) {
            Class<?> handler = loader.loadClass(EventHandler.class.getName());
            Class<?> tick = loader.loadClass("net.minecraftforge.fml.common.gameevent.TickEvent$ServerTickEvent");
            Class<?> phase = loader.loadClass("net.minecraftforge.fml.common.gameevent.TickEvent$Phase");
            Object start = phase.getField("START").get(null);
            // Classes from the new loader differ from the test's own, so the event is built and
            // the method called through reflection. Any exception thrown fails the test.
            handler.getMethod("onServerTickEvent", tick).invoke(handler.newInstance(), tick.getConstructor(phase).newInstance(start));
        }
    }

    static URL codeSource(Class<?> c) {
        return c.getProtectionDomain().getCodeSource().getLocation();
    }
}
