/*
 * Each test holds the gun through the Game helpers, starts using it with rightClick and advances
 * server ticks. It then reads back the CustomEntityArrow entities in the server world, the
 * recorded sounds, the player's stats and the stack's "rapidFire" and "extradamage" tags. A static
 * flag, read by an ArrowLooseEvent subscriber, lets one test cancel the release; it is cleared
 * before every test so a cancelled release cannot leak into the next. Toggle and charge tests go
 * through the mod's network channel and the client frame loop, then tick the server so the message
 * takes effect there.
 */
package net.calvetia.cosmosshield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The gun: firing, overcharge, the mode toggle, its tooltip and its look. */
public class GunTest extends Game {
    /**
     * Read by onLoose for every ArrowLooseEvent on the bus, so while it is true every release in
     * this JVM is cancelled, not only the ones in the test that set it.
     */
    static boolean cancelLoose;

    @BeforeClass
    public static void registerLooseCanceller() {
        // Registering the class rather than an instance subscribes the static onLoose handler,
        // once for the whole class run.
        MinecraftForge.EVENT_BUS.register(GunTest.class);
    }

    @SubscribeEvent
    public static void onLoose(ArrowLooseEvent event) {
        // Cancelling stands for a veto from elsewhere on the bus: the gun must then spawn no
        // arrow, play no fire sound and count no use stat.
        if (cancelLoose) event.setCanceled(true);
    }

    @Before
    public void letShotsLoose() {
        // The flag is static and outlives the test that set it, so it is cleared again before each
        // test.
        cancelLoose = false;
    }

    static List<CustomEntityArrow> arrows() {
        // Only server-world arrows are counted; any in the client world are ignored.
        return Game.entities(Game.world, CustomEntityArrow.class);
    }

    static ItemStack holdGun(boolean rapidFire, int overcharge) {
        ItemStack gun = Game.hold(EventHandler.infinity_gun);
        // A fresh compound replaces any tag the default stack had, so the mode is always written
        // explicitly.
        gun.func_77982_d(new NBTTagCompound());
        gun.func_77978_p().func_74757_a("rapidFire", rapidFire);
        // The key is written only when positive, so an overcharge of 0 leaves "extradamage" absent
        // rather than zero.
        if (overcharge > 0) gun.func_77978_p().func_74768_a("extradamage", overcharge);
        return gun;
    }

    /** Holds the gun for that many ticks and lets go. */
    static void fire(int ticks) {
        Game.rightClick();
        Game.ticks(ticks);
        Game.player.func_184597_cx();
    }

    @Test
    public void chargedShotFiresPlasmaArrow() {
        ItemStack gun = holdGun(false, 0);
        // Three enchantments at levels 2, 1 and 1; the assertions below tie them to damage 3.5,
        // knockback 1 and 100 seconds of fire.
        gun.enchantments.put(Enchantments.field_185309_u, 2);
        gun.enchantments.put(Enchantments.field_185310_v, 1);
        gun.enchantments.put(Enchantments.field_185311_w, 1);
        // At this yaw the shot must travel along negative x only, which is checked below as x
        // motion -8 and z motion 0.
        Game.player.field_70177_z = 90;
        fire(30);
        CustomEntityArrow arrow = arrows().get(0);
        // In charge mode, 30 ticks held give power 30.
        assertEquals(30, arrow.power);
        assertSame(Game.player, arrow.field_70250_c);
        assertEquals(3.5, arrow.func_70242_d(), 1e-9);
        assertEquals(1, arrow.knockbackStrength);
        assertEquals(100, arrow.fireSeconds);
        assertSame(EntityArrow.PickupStatus.DISALLOWED, arrow.field_70251_a);
        assertEquals(-8, arrow.field_70159_w, 1e-6);
        assertEquals(0, arrow.field_70179_y, 1e-6);
        List<String> sounds = Game.sounds(Game.world);
        // Order of play: charging first, charged somewhere during the hold, and fire last.
        assertEquals("cosmosshield:charging", sounds.get(0));
        assertTrue(sounds.contains("cosmosshield:charged"));
        assertEquals("cosmosshield:fire", sounds.get(sounds.size() - 1));
        // The client finds each of them in sounds.json, which names the shipped sound file.
        String json = new Scanner(GunTest.class.getResourceAsStream("/assets/cosmosshield/sounds.json"), "UTF-8").useDelimiter("\\A").next();
        // Each played name, with the mod prefix removed, must map to the silence entry with
        // exactly this spacing, so reformatting sounds.json breaks this string match.
        for (String sound : sounds) assertTrue(sound, json.contains("\"" + sound.substring("cosmosshield:".length()) + "\": { \"sounds\": [ \"cosmosshield:silence\" ] }"));
        assertNotNull(GunTest.class.getResource("/assets/cosmosshield/sounds/silence.ogg"));
        // A released shot raises the player's stat for the gun by exactly one.
        assertEquals(1, (int) Game.player.stats.get(StatList.func_188057_b(EventHandler.infinity_gun)));
    }

    @Test
    public void chargeModeNeedsTwentyTicksAndGrowsSteeply() {
        holdGun(false, 0);
        // Released one tick short of 20: no arrow at all.
        fire(19);
        assertTrue(arrows().isEmpty());
        List<Integer> powers = new ArrayList<>();
        // Each round fires once and reads the newest arrow: 20 ticks give 20, while 100 and 1000
        // give 101 and 101000, so power climbs far faster than hold time past the threshold.
        for (int ticks : new int[] {20, 100, 1000}) {
            fire(ticks);
            powers.add(arrows().get(arrows().size() - 1).power);
        }
        assertEquals(Arrays.asList(20, 101, 101000), powers);
    }

    @Test
    public void cancelledLooseStopsTheShotAndReleaseClearsOvercharge() {
        ItemStack gun = holdGun(false, 0);
        cancelLoose = true;
        fire(25);
        assertTrue(arrows().isEmpty());
        assertFalse(Game.sounds(Game.world).contains("cosmosshield:fire"));
        assertFalse(Game.player.stats.containsKey(StatList.func_188057_b(EventHandler.infinity_gun)));
        cancelLoose = false;
        // With 500 stored, starting and ending use in charge mode must reset the store to 0, even
        // though no time passes between the two calls.
        gun.func_77978_p().func_74768_a("extradamage", 500);
        Game.player.func_184598_c(EnumHand.MAIN_HAND);
        Game.player.func_184597_cx();
        assertEquals(0, gun.func_77978_p().func_74762_e("extradamage"));
    }

    @Test
    public void rapidFireShootsEverySevenTicks() {
        holdGun(true, 0);
        Game.rightClick();
        Game.ticks(21);
        // Twenty-one ticks of use give two shots, and the twenty-second tick gives the third.
        assertEquals(2, arrows().size());
        Game.ticks(1);
        assertEquals(3, arrows().size());
        // The third arrow carries power 21.
        assertEquals(21, arrows().get(2).power);
    }

    @Test
    public void rapidFireUsesOverchargeAndDecaysIt() {
        ItemStack gun = holdGun(true, 250);
        Game.rightClick();
        Game.ticks(71);
        // With 250 stored, the first rapid shot carries 32, and 187 remains after 71 ticks.
        assertEquals(32, arrows().get(0).power);
        assertEquals(187, gun.func_77978_p().func_74762_e("extradamage"));
        Game.ticks(7);
        // Index 10 is the eleventh arrow, fired during the extra seven ticks; it is expected at
        // 25, written as 7 + 18.
        assertEquals(7 + 18, arrows().get(10).power);
        Game.player.func_184597_cx();
        // Unlike charge mode, ending use in rapid mode keeps the stored overcharge.
        assertEquals(187, gun.func_77978_p().func_74762_e("extradamage"));
    }

    @Test
    public void switchingItemsStoresTheChargeAndTheNextUseResumes() {
        ItemStack gun = holdGun(false, 0);
        Game.rightClick();
        Game.ticks(30);
        // Moving to slot 1 mid-charge must end use within one tick and store 29 of the 30 ticks as
        // overcharge.
        Game.player.field_71071_by.field_70461_c = 1;
        Game.ticks(1);
        assertFalse(Game.player.func_184587_cr());
        assertEquals(29, gun.func_77978_p().func_74762_e("extradamage"));
        Game.player.field_71071_by.field_70461_c = 0;
        // One more tick of use resumes: the stored 29 plus 1 fires at power 30 and empties the
        // store.
        fire(1);
        assertEquals(30, arrows().get(0).power);
        assertEquals(0, gun.func_77978_p().func_74762_e("extradamage"));
    }

    @Test
    public void gunTooltip() {
        ItemStack gun = holdGun(false, 0);
        gun.func_77978_p().func_74776_a("extradamage", 12.345f);
        List<String> tooltip = new ArrayList<>();
        // Each call appends to the shared list, so the expected list holds charge mode's two lines
        // followed by rapid mode's; 12.345 is shown to one decimal.
        EventHandler.infinity_gun.func_77624_a(gun, Game.world, tooltip, null);
        gun.func_77978_p().func_74757_a("rapidFire", true);
        EventHandler.infinity_gun.func_77624_a(gun, Game.world, tooltip, null);
        assertEquals(Arrays.asList("Stored Overcharge: 12.3", "Charge Fire Mode", "Stored Overcharge: 12.3", "Rapid Fire Mode"), tooltip);
    }

    @Test
    public void toggleKeySwitchesModeOnTheServer() {
        // Held without a tag, so the toggle must create the tag itself.
        ItemStack gun = Game.hold(EventHandler.infinity_gun);
        ClientProxy.toggle.press();
        Minecraft.func_71410_x().runFrame(0);
        assertEquals(1.5f, lastPitch(Game.clientWorld), 0);
        // The client frame alone plays the click but leaves the stack untouched; only the server
        // tick after the message switches the mode.
        assertFalse(gun.func_77942_o());
        Game.ticks(1);
        assertTrue(EventHandler.infinity_gun.isRapidFire(gun));
        assertEquals(1.5f, lastPitch(Game.world), 0);
        ClientProxy.toggle.press();
        Minecraft.func_71410_x().runFrame(0);
        Game.ticks(1);
        // The second press plays 0.75 instead of 1.5, on both the client and the server.
        assertEquals(0.75f, lastPitch(Game.clientWorld), 0);
        assertEquals(0.75f, lastPitch(Game.world), 0);
        assertFalse(EventHandler.infinity_gun.isRapidFire(gun));
        // The client world records only the two button clicks.
        assertEquals(Arrays.asList("minecraft:ui.button.click", "minecraft:ui.button.click"), Game.sounds(Game.clientWorld));
    }

    @Test
    public void toggleTakesTheMainHandFirstAndStoresTheRunningCharge() {
        ItemStack main = holdGun(false, 0);
        ItemStack off = EventHandler.infinity_gun.func_190903_i();
        Game.player.func_184201_a(net.minecraft.inventory.EntityEquipmentSlot.OFFHAND, off);
        Game.rightClick();
        Game.ticks(25);
        ShieldOfTheCosmosMod.NETWORK.sendToServer(new PacketAction("toggle"));
        // The message takes effect only when the server ticks.
        assertFalse(EventHandler.infinity_gun.isRapidFire(main));
        Game.ticks(1);
        assertTrue(EventHandler.infinity_gun.isRapidFire(main));
        // The off-hand gun is left untagged, and the main hand's 25 running ticks are stored as
        // overcharge.
        assertFalse(off.func_77942_o());
        assertEquals(25, main.func_77978_p().func_74762_e("extradamage"));
        // Clearing slot 0 takes the main-hand gun away, so the next toggle reaches the off-hand
        // gun.
        Game.player.field_71071_by.func_70299_a(0, ItemStack.field_190927_a);
        ShieldOfTheCosmosMod.NETWORK.sendToServer(new PacketAction("toggle"));
        Game.ticks(1);
        assertTrue(EventHandler.infinity_gun.isRapidFire(off));
    }

    @Test
    public void chargeMessageSetsTheLocalUseCount() {
        holdGun(false, 0);
        Game.rightClick();
        // A charge message sent to the client, handled on the next frame, sets the player's local
        // use count to the given 4242.
        ShieldOfTheCosmosMod.NETWORK.sendTo(new PacketAction("charge", 4242), Game.player);
        Minecraft.func_71410_x().runFrame(0);
        assertEquals(4242, Game.player.func_184605_cv());
    }

    @Test
    public void gunProperties() {
        ItemStack gun = holdGun(false, 0);
        Game.rightClick();
        Game.ticks(5);
        // After 5 ticks, charging reads 5 and charged reads 0; at 20 ticks charging is 0 and
        // charged is 1; an unused stack reads 0 for both.
        assertEquals("5 0", properties(gun));
        Game.ticks(15);
        assertEquals("0 1", properties(gun));
        assertEquals("0 0", properties(EventHandler.infinity_gun.func_190903_i()));
    }

    static String properties(ItemStack gun) {
        // Both property values are cast to int and joined, charging first.
        return (int) EventHandler.infinity_gun.func_185045_a(new ResourceLocation("charging")).func_185085_a(gun, Game.world, Game.player)
                + " " + (int) EventHandler.infinity_gun.func_185045_a(new ResourceLocation("charged")).func_185085_a(gun, Game.world, Game.player);
    }

    static float lastPitch(World world) {
        // Fails if the world has recorded no sound yet.
        return world.sounds.get(world.sounds.size() - 1).pitch;
    }
}
