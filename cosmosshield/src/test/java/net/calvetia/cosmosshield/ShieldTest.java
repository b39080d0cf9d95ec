/*
 * Each test spawns a mob 5 blocks away as the source of hits, raises the shield for one tick, and
 * sends damage through the player's attack method. Results are read from health, the shield's
 * damage value, its float "extradamage" tag and the recorded sounds. Absorbed hits lower the
 * damage value toward 0; at 0 the remainder goes to the tag, and sneaking while blocking with a
 * full charge releases the blast. Properties and the tooltip are checked on stacks built directly.
 */
package net.calvetia.cosmosshield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import morph.avaritia.util.DamageSourceInfinitySword;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import org.junit.Before;
import org.junit.Test;

/** The shield: absorbing hits, its tooltip and look, and the blast. */
public class ShieldTest extends Game {
    /**
     * Fresh for each test.
     */
    EntityLivingBase mob;


    @Before
    public void spawnMob() {
        // JUnit runs Game's @Before first, so the mob spawns into the new world.
        mob = Game.spawn(new EntityLivingBase(Game.world), 5, 0, 0);
    }

    /**
     * One tick lets the server register the block before any hit arrives.
     */
    ItemStack raiseShield(int damage) {
        ItemStack shield = Game.hold(EventHandler.cosmos_shield);
        shield.func_77964_b(damage);
        Game.rightClick();
        Game.ticks(1);
        return shield;
    }

    static float extraDamage(ItemStack stack) {
        return stack.func_77978_p().func_74760_g("extradamage");
    }

    @Test
    public void blockingAbsorbsHit() {
        ItemStack shield = raiseShield(39);
        // The hit is absorbed: the attack returns false, health stays 20, and damage falls by 10,
        // from 39 to 29.
        assertFalse(Game.player.func_70097_a(DamageSource.func_76358_a(mob), 10));
        assertEquals(20, Game.player.func_110143_aJ(), 0);
        assertEquals(29, shield.func_77952_i());
        assertEquals(Arrays.asList("minecraft:block.note.flute", "minecraft:item.shield.block"), Game.sounds(Game.world));
    }

    @Test
    public void damageStopsAtZeroAndTheRestIsStored() {
        ItemStack shield = raiseShield(5);
        // 12.5 against the 5 left uses up all 5 and stores 7.5; the next hit of 3 goes wholly into
        // the store, giving 10.5.
        Game.player.func_70097_a(DamageSource.func_76358_a(mob), 12.5f);
        assertEquals(0, shield.func_77952_i());
        assertEquals(7.5f, extraDamage(shield), 1e-6);
        Game.player.func_70097_a(DamageSource.func_76358_a(mob), 3);
        assertEquals(10.5f, extraDamage(shield), 1e-6);
        Game.player.func_70097_a(new DamageSourceInfinitySword(mob), 1);
        // This source adds about Integer.MAX_VALUE; a float that large is spaced 256 apart, hence
        // the tolerance of 1000.
        assertEquals(10.5f + Integer.MAX_VALUE, extraDamage(shield), 1000);
    }

    @Test
    public void hitLandsWhenNotBlocking() {
        Game.hold(EventHandler.cosmos_shield);
        // Holding the shield without using it does not block: 4 lands.
        Game.player.func_70097_a(DamageSource.func_76358_a(mob), 4);
        assertEquals(16, Game.player.func_110143_aJ(), 0);
        Game.hold(EventHandler.infinity_gun);
        // A gun in use does not block either.
        Game.rightClick();
        Game.ticks(1);
        Game.player.func_70097_a(DamageSource.func_76358_a(mob), 4);
        assertEquals(12, Game.player.func_110143_aJ(), 0);
        assertFalse(Game.sounds(Game.world).contains("minecraft:item.shield.block"));
    }

    @Test
    public void tooltipShowsAbsorbedDamage() {
        ItemStack shield = EventHandler.cosmos_shield.func_190903_i();
        shield.func_77964_b(30);
        shield.func_77982_d(new NBTTagCompound());
        shield.func_77978_p().func_74776_a("extradamage", 2.25f);
        List<String> tooltip = new ArrayList<>();
        EventHandler.cosmos_shield.func_77624_a(shield, Game.world, tooltip, null);
        // The 10 points absorbed, from damage 30 up to 40, plus 2.25 stored give 12.25, shown as
        // 12.3.
        assertEquals(Arrays.asList("Absorbed Damage: 12.3"), tooltip);
    }

    @Test
    public void sneakingWithFullChargeReleasesBlast() {
        EntityPlayer victim = Game.spawn(new EntityPlayer(Game.world), 0, 0, -10);
        // The victim is 10 away on z, with a stack in slot 4 for the blast to knock loose.
        victim.field_71071_by.func_70299_a(4, new ItemStack(Items.field_151032_g));
        EntityLivingBase far = Game.spawn(new EntityLivingBase(Game.world), 16, 0, 0);
        ItemStack shield = raiseShield(0);
        shield.func_77982_d(new NBTTagCompound());
        shield.func_77978_p().func_74776_a("extradamage", 1000);
        Game.player.func_70095_a(true);
        Game.ticks(1);
        // (40 + 1000 / 5) / 4 = 60 from the hit, then a fifth of it off health.
        assertEquals(20 - 60 - 12, mob.func_110143_aJ(), 1e-4);
        assertEquals(20 - 60 - 12, victim.func_110143_aJ(), 1e-4);
        // The blast also sets the mob's air to 3, y motion to 2 and x motion to 3.
        assertEquals(3, mob.air);
        assertEquals(2, mob.field_70181_x, 0);
        assertEquals(3, mob.field_70159_w, 1e-9);
        // The victim's slot 4 is emptied, and exactly one item entity lies in the world.
        assertTrue(victim.field_71071_by.func_70301_a(4).func_190926_b());
        assertEquals(1, Game.entities(Game.world, EntityItem.class).size());
        // The mob at 16 is out of reach, and the player who releases the blast is unharmed.
        assertEquals(20, far.func_110143_aJ(), 0);
        assertEquals(20, Game.player.func_110143_aJ(), 0);
        // The shield drops back to damage 40 with an empty store, and the server world holds no
        // explosion entity.
        assertEquals(40, shield.func_77952_i());
        assertEquals(0, extraDamage(shield), 0);
        assertEquals(Arrays.asList("minecraft:block.note.bass", "minecraft:block.dispenser.launch", "minecraft:entity.enderdragon_fireball.explode"), Game.sounds(Game.world));
        assertTrue(Game.entities(Game.world, EntityExplosion.class).isEmpty());
    }

    @Test
    public void blastBreaksOnlyExposedSolidBlocks() {
        Block stone = new Block(Material.field_151576_e);
        BlockPos exposed = new BlockPos(3, 0, 3);
        BlockPos water = new BlockPos(-3, 0, 3);
        BlockPos buried = new BlockPos(8, 2, 8);
        Block waterBlock = new Block(Material.field_151586_h);
        Game.world.func_175656_a(exposed, stone);
        Game.world.func_175656_a(buried, stone);
        // The buried stone has water on all six faces, which shields it; only the exposed stone
        // breaks, and the water block itself stays.
        for (BlockPos p : Arrays.asList(water, buried.func_177984_a(), buried.func_177977_b(), buried.func_177978_c(), buried.func_177968_d(), buried.func_177974_f(), buried.func_177976_e())) {
            Game.world.func_175656_a(p, waterBlock);
        }
        ItemStack shield = raiseShield(0);
        shield.func_77982_d(new NBTTagCompound());
        shield.func_77978_p().func_74776_a("extradamage", 100000);
        Game.player.func_70095_a(true);
        Game.ticks(1);
        assertTrue(Game.world.func_175623_d(exposed));
        assertFalse(Game.world.func_175623_d(water));
        assertFalse(Game.world.func_175623_d(buried));
    }

    @Test
    public void blastOnTheClientShowsExplosion() {
        // The player is built in the client world, so the blast there only spawns the visual
        // explosion.
        EntityPlayer local = Game.spawn(new EntityPlayer(Game.clientWorld), 0, 0, 0);
        ItemStack shield = EventHandler.cosmos_shield.func_190903_i();
        shield.func_77964_b(0);
        local.field_71071_by.func_70299_a(0, shield);
        local.func_184598_c(net.minecraft.util.EnumHand.MAIN_HAND);
        local.func_70095_a(true);
        Game.clientWorld.tick();
        EntityExplosion explosion = Game.entities(Game.clientWorld, EntityExplosion.class).get(0);
        // Its maximum size is 50, at y 0.75, and the client leaves the shield's damage at 0.
        assertEquals(50, explosion.maxSize, 0);
        assertEquals(0.75, explosion.field_70163_u, 1e-9);
        assertEquals(0, shield.func_77952_i());
    }

    @Test
    public void shieldProperties() {
        ItemStack shield = Game.hold(EventHandler.cosmos_shield);
        // Idle: all three are 0; in use at the default damage, only blocking is 1.
        assertEquals("0 0 0", properties(shield));
        Game.rightClick();
        assertEquals("1 0 0", properties(shield));
        shield.func_77964_b(0);
        // At damage 0 while in use, only chargedblocking is 1; once use ends, only charged is 1.
        assertEquals("0 0 1", properties(shield));
        Game.player.func_184602_cy();
        assertEquals("0 1 0", properties(shield));
    }

    static String properties(ItemStack shield) {
        String s = "";
        for (String name : new String[] {"blocking", "charged", "chargedblocking"}) {
            // Names are looked up under the minecraft namespace, and each value is cast to int.
            s += (int) EventHandler.cosmos_shield.func_185045_a(new ResourceLocation("minecraft", name)).func_185085_a(shield, Game.world, Game.player) + " ";
        }
        return s.trim();
    }
}
