/*
 * Drives Minecraft's frame loop and the item renderers, measuring what was drawn through counters.
 * These are the Tessellator's vertex count, Sphere and Cylinder draw counts, bound textures, font
 * strings, the last quad's corners and GL11's depth. Bound textures are cleared before each test,
 * so contains and get(0) see only this test's binds. Crosshair cancellation is read from the
 * result of posting a crosshair Pre overlay event.
 */
package net.calvetia.cosmosshield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import com.evilnotch.iitemrender.handlers.IItemRendererHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Cylinder;
import org.lwjgl.util.glu.Sphere;

/** Entity and item renderers, and the gun's crosshair. */
public class RenderTest extends Game {
    /**
     * One shared client instance for every test.
     */
    static final Minecraft MC = Minecraft.func_71410_x();


    @Before
    public void forgetBoundTextures() {
        // Cleared so that get(0) in the rapid crosshair test is that test's first bind.
        MC.func_110434_K().bound.clear();
    }

    static long vertices() {
        return Tessellator.func_178181_a().verticesDrawn;
    }

    static boolean crosshairCancelled() {
        // post returns true when a handler cancelled the event.
        return MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.CROSSHAIRS));
    }

    @Test
    public void frameDrawsExplosionAndArrowOnce() {
        EntityExplosion explosion = Game.spawn(new EntityExplosion(Game.clientWorld, 10), 0, 0, 5);
        CustomEntityArrow arrow = Game.spawn(new CustomEntityArrow(Game.clientWorld), 0, 1, 2);
        CustomEntityArrow fired = new CustomEntityArrow(Game.world, Game.player, 1000);
        fired.func_70030_z();
        // A server arrow fired with power 1000 lends its synced data to the client arrow, which
        // has none of its own.
        arrow.getDataManager().syncFrom(fired.getDataManager());
        long before = vertices();
        int spheres = Sphere.draws;
        MC.runFrame(0);
        assertTrue(vertices() > before);
        // The frame draws exactly one sphere, of radius 1.1, and one cylinder.
        assertEquals(spheres + 1, Sphere.draws);
        assertEquals(1.1f, Sphere.lastRadius, 1e-6);
        assertEquals(1, Cylinder.draws);
        assertTrue(RenderExplode.runlater.isEmpty());
        // Depth back at 0 after the frame.
        assertEquals(0, GL11.depth());
        arrow.field_70249_b = 1;
        // With the explosion's start moved 60000 ms back and the arrow's field set to 1, the next
        // frame draws no vertices, and the explosion ends up marked dead.
        explosion.begin = System.currentTimeMillis() - 60000;
        before = vertices();
        MC.runFrame(0);
        assertEquals(before, vertices());
        assertEquals(spheres + 1, Sphere.draws);
        assertTrue(explosion.field_70128_L);
    }

    @Test
    public void gunIsDrawnAsRifleOrMinigun() {
        ItemStack gun = Game.hold(EventHandler.infinity_gun);
        RenderChargeRifle renderer = (RenderChargeRifle) IItemRendererHandler.RENDERERS.get(EventHandler.infinity_gun);
        long before = vertices();
        // In GUI view and charge mode the rifle draws, and the nozzle centre stays unset.
        renderer.render(gun, null, TransformType.GUI, 0);
        assertTrue(vertices() > before);
        assertTrue(renderer.alt.center == null);
        gun.func_77982_d(new NBTTagCompound());
        gun.func_77978_p().func_74757_a("rapidFire", true);
        Game.rightClick();
        // Rendering in first person, in rapid mode and while in use, sets the nozzle centre.
        renderer.render(gun, null, TransformType.FIRST_PERSON_RIGHT_HAND, 0);
        // The nozzle of minigun.obj is the box around (0, 1, 4), moved by ModelRegistry.
        assertEquals(0, renderer.alt.center.field_72450_a, 1e-6);
        assertEquals(-0.25, renderer.alt.center.field_72448_b, 1e-6);
        assertEquals(0.75, renderer.alt.center.field_72449_c, 1e-6);
        assertEquals(0, GL11.depth());
        assertTrue(MC.func_110434_K().bound.contains(new ResourceLocation("cosmosshield", "textures/infinitytexture.png")));
        float v = ModelRegistry.wfo22.groupObjects.get(0).faces.get(0).textureCoordinates[0].v;
        // The first v coordinate of wfo22 stays within 0 to 1, with a small tolerance, and that of
        // wfo23 is exactly 0.
        assertTrue(v >= 0 && v < 1.0001f);
        assertEquals(0, ModelRegistry.wfo23.groupObjects.get(0).faces.get(0).textureCoordinates[0].v, 0);
    }

    @Test
    public void chargeCrosshairShowsBarAndNumber() {
        Game.hold(EventHandler.infinity_gun);
        Game.rightClick();
        Game.ticks(10);
        MC.runFrame(0);
        assertTrue(MC.func_110434_K().bound.contains(new ResourceLocation("cosmosshield", "textures/crosshair.png")));
        assertTrue(MC.func_110434_K().bound.contains(new ResourceLocation("cosmosshield", "textures/gradient.png")));
        List<String> drawn = MC.field_71466_p.drawn;
        // After 10 ticks of charge, the last string drawn is "10".
        assertEquals("10", drawn.get(drawn.size() - 1));
        // 854 x 480 at GUI scale 2 makes the size scale 2 / 2.5 = 0.8: a bar of 6 / 0.8 units.
        assertEquals(7, barWidth(), 0);
        Game.ticks(30);
        MC.runFrame(0);
        // Thirty more ticks, 40 in all, widen the bar to 15.
        assertEquals(15, barWidth(), 0);
        assertEquals(0, GL11.depth());
        // While the gun charges, the vanilla crosshair is cancelled.
        assertTrue(crosshairCancelled());
    }

    @Test
    public void rapidCrosshairAndNoneWhenIdle() {
        // With nothing held, the crosshair is not cancelled.
        assertFalse(crosshairCancelled());
        ItemStack gun = Game.hold(EventHandler.infinity_gun);
        gun.func_77982_d(new NBTTagCompound());
        gun.func_77978_p().func_74757_a("rapidFire", true);
        Game.rightClick();
        MC.runFrame(0);
        // In rapid mode, crosshair2 is the first texture bound in the frame.
        assertEquals(new ResourceLocation("cosmosshield", "textures/crosshair2.png"), MC.func_110434_K().bound.get(0));
        assertTrue(crosshairCancelled());
        assertEquals(0, GL11.depth());
    }

    /** The width of the last quad drawn, the charge bar in charge mode. */
    static double barWidth() {
        List<double[]> corners = Tessellator.func_178181_a().func_178180_c().positions;
        // Relies on the quad's first two corners sharing an edge along x.
        return corners.get(1)[0] - corners.get(0)[0];
    }
}
