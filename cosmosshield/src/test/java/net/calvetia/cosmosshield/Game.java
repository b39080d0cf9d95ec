package net.calvetia.cosmosshield;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * The stand-in game. A test class that extends it has the mod loaded on the client once in its
 * JVM, as the game loads it, and fresh worlds for each test: a server world with the player, who
 * is also the client's player, and the client's world.
 */
public class Game {
    static Loader loader;
    static World world;
    static World clientWorld;
    static MinecraftServer server;
    static EntityPlayer player;

    @BeforeClass
    public static void loadOnClient() throws Exception {
        load(Side.CLIENT, Files.createTempDirectory("config").toFile());
    }

    static void load(Side side, File configDir) throws Exception {
        loader = Loader.load(ShieldOfTheCosmosMod.class, side, configDir);
    }

    @Before
    public void freshWorlds() {
        newWorlds();
    }

    static void newWorlds() {
        world = new World(false);
        clientWorld = new World(true);
        server = new MinecraftServer(world);
        player = spawn(new EntityPlayer(world), 0, 0, 0);
        Minecraft.func_71410_x().field_71439_g = player;
        Minecraft.func_71410_x().field_71441_e = clientWorld;
    }

    static <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.func_70107_b(x, y, z);
        entity.field_70170_p.func_72838_d(entity);
        return entity;
    }

    /** Puts the item's default stack in the player's main hand. */
    static ItemStack hold(Item item) {
        ItemStack stack = item.func_190903_i();
        player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack);
        return stack;
    }

    static void rightClick() {
        player.func_184614_ca().func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    static List<String> sounds(World w) {
        List<String> names = new ArrayList<>();
        for (World.PlayedSound s : w.sounds) names.add(s.name);
        return names;
    }

    static <T> List<T> entities(World w, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Entity e : w.field_72996_f) if (type.isInstance(e)) found.add(type.cast(e));
        return found;
    }
}
