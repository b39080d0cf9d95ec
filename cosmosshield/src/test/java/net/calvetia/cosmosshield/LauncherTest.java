/*
 * Runs the launcher's main with the mod class, "server" and a fresh config directory, capturing
 * stdout as UTF-8. The original stream is restored in finally even if main throws, so later output
 * is not lost. The printed log must name both items, both entities with their ids and both extreme
 * recipes, and must mention no key binding. The proxy must be CommonProxy and neither renderer
 * registry may hold an entry.
 */
package net.calvetia.cosmosshield;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import com.evilnotch.iitemrender.handlers.IItemRendererHandler;
import net.minecraft.client.main.Main;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import org.junit.Test;

/** The launcher starts the mod as a dedicated server, with the server's proxy. */
public class LauncherTest {
    @Test
    public void launcherLoadsTheModOnTheDedicatedServer() throws Exception {
        String dir = Files.createTempDirectory("config").toString();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            // The launcher prints its log to stdout, which is the only place the items, entities
            // and recipes are checked here.
            Main.main(new String[] {ShieldOfTheCosmosMod.class.getName(), "server", dir});
        } finally {
            System.setOut(stdout);
        }
        String printed = out.toString("UTF-8");
        assertTrue(printed, printed.contains("Loaded cosmosshield (Shield Of The Cosmos Mod) on the dedicated server"));
        assertTrue(printed, printed.contains("item cosmosshield:cosmos_shield: Shield of the Cosmos"));
        assertTrue(printed, printed.contains("item cosmosshield:infinity_gun: Infinity Plasma Gun"));
        assertTrue(printed, printed.contains("entity 0: explode") && printed.contains("entity 1: customarrow"));
        assertTrue(printed, printed.contains("extreme recipe cosmosshield:cosmos_shield") && printed.contains("extreme recipe cosmosshield:infinity_gun"));
        // A dedicated server sets up no key binding.
        assertFalse(printed, printed.contains("key binding"));
        assertSame(CommonProxy.class, ShieldOfTheCosmosMod.proxy.getClass());
        // Neither the entity renderers nor the item renderers are registered on the server.
        assertTrue(RenderingRegistry.RENDERERS.isEmpty() && IItemRendererHandler.RENDERERS.isEmpty());
    }
}
