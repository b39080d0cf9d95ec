/*
 * Starts the client with a user-edited config that turns Fixed size crosshair off and checks that
 * the file still holds that value after loading. It then draws a frame while the gun is drawn and
 * checks the charge bar width.
 */
package net.calvetia.cosmosshield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Test;

/** Loading with a config file that the user edited: the option is read back, and the crosshair follows it. */
public class ConfigTest {
    @Test
    public void fixedSizeCrosshairOffKeepsTheCrosshairUnscaled() throws Exception {
        File dir = Files.createTempDirectory("config").toFile();
        File file = new File(dir, "cosmosshield.cfg");
        Files.write(file.toPath(), "rendering {\n    B:\"Fixed size crosshair\"=false\n}\n".getBytes(StandardCharsets.UTF_8));
        Game.load(Side.CLIENT, dir);
        String config = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The file text is the failure message, so a rewrite by the loader shows in the report.
        assertTrue(config, config.contains("B:\"Fixed size crosshair\"=false"));

        Game.newWorlds();
        Game.hold(EventHandler.infinity_gun);
        Game.rightClick();
        Game.ticks(40);
        Minecraft.func_71410_x().runFrame(0);
        // With the option off the scale stays 1. After 40 ticks the charge is expected to reach
        // 20, so the bar is 20 / 20 * 12 / 1 = 12.
        assertEquals(12, RenderTest.barWidth(), 0);
    }
}
