/*
 * Client-side Forge event handlers that register item models, run render work queued by the
 * explosion renderer once the world has drawn, and replace the vanilla crosshair while the player
 * is using the infinity plasma gun. The overlay handler also polls the toggle key. On each press
 * it sends a toggle packet to the server and plays a click whose pitch reflects the held gun's
 * rapidFire tag. All custom HUD drawing goes through drawTexturedModalRect, which stretches the
 * currently bound texture over a screen rectangle.
 */
package net.calvetia.cosmosshield;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.opengl.GL11;

/**
 * Registered on the Forge event bus for the client side only, which is why every handler here is
 * static.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "cosmosshield")
public class ClientEventHandler {
    @SubscribeEvent
    public static void onModelRegister(ModelRegistryEvent event) {
        EventHandler.cosmos_shield.registerModels();
        EventHandler.infinity_gun.registerModels();
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderWorldLastEvent(RenderWorldLastEvent event) {
        // Runs every task queued on RenderExplode.runlater after the world has drawn, then empties
        // the list so each task runs for one frame only.
        for (Runnable r : RenderExplode.runlater) r.run();
        RenderExplode.runlater.clear();
    }
    /**
     * These textures are bound just before drawTexturedModalRect, which draws whatever texture is
     * bound: crosshair1 in charged mode, crosshair2 in rapid-fire mode, gradient for the charge
     * bar.
     */
    static ResourceLocation crosshair1 = new ResourceLocation("cosmosshield", "textures/" + "crosshair.png");
    static ResourceLocation crosshair2 = new ResourceLocation("cosmosshield", "textures/" + "crosshair2.png");
    static ResourceLocation gradient = new ResourceLocation("cosmosshield", "textures/" + "gradient.png");

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderScreenEvent(RenderGameOverlayEvent.Pre event) {

        // Polled once per overlay pre-event, and each check consumes one press, so one press gives
        // one toggle.
        if (ClientProxy.toggle.func_151468_f()) {
            ShieldOfTheCosmosMod.NETWORK.sendToServer(new PacketAction("toggle"));

            int rapidFire = 0;

            ItemStack is = null;

            // The main-hand gun wins; the off hand is checked only when the main hand holds no
            // gun, and is stays null if neither hand does.
            if (Minecraft.func_71410_x().field_71439_g.func_184614_ca().func_77973_b() instanceof ItemInfinityPlasmaGun) {
                is = Minecraft.func_71410_x().field_71439_g.func_184614_ca();
            } else if (Minecraft.func_71410_x().field_71439_g.func_184592_cb().func_77973_b() instanceof ItemInfinityPlasmaGun) {
                is = Minecraft.func_71410_x().field_71439_g.func_184592_cb();
            }

            if (is != null) {
                // A missing tag or missing key counts as rapidFire 0, so the click pitch is 1.5
                // when rapid fire is off or unset and 0.75 when it is on.
                if (is.func_77942_o() && is.func_77978_p().func_74764_b("rapidFire")) {
                    rapidFire = (is.func_77978_p().func_74767_n("rapidFire") ? 1 : 0);
                }
                // play click sound when you toggle modes
                Minecraft.func_71410_x().field_71441_e.func_184133_a(Minecraft.func_71410_x().field_71439_g, Minecraft.func_71410_x().field_71439_g.func_180425_c(), SoundEvents.field_187909_gi, SoundCategory.PLAYERS, 1.0f, rapidFire == 0 ? 1.5f : 0.75f);
            }
        }


        // Only the crosshair element is replaced, and only if no other handler has already
        // cancelled it; cancelling stops the vanilla crosshair from drawing.
        if (event.isCancelable() && !event.isCanceled() && event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS) {
            // Applies only while the gun is the item actively being used, not while it is merely
            // held.
            if (!Minecraft.func_71410_x().field_71439_g.func_184607_cu().func_190926_b() && Minecraft.func_71410_x().field_71439_g.func_184607_cu().func_77973_b() instanceof ItemInfinityPlasmaGun) {
                event.setCanceled(true);
                ItemInfinityPlasmaGun iipg = (ItemInfinityPlasmaGun) Minecraft.func_71410_x().field_71439_g.func_184607_cu().func_77973_b();
                double scale = 1.0;
                ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x());
                // With this option on, scale becomes the GUI scale factor divided by 2.5, and
                // dividing sizes by it keeps the crosshair at a fixed physical size: at GUI scale
                // 2, scale is 0.8 and the 44-unit icon becomes 55 units (110 pixels); at GUI scale
                // 4, scale is 1.6 and it becomes 27 units (108 pixels).
                if (ShieldOfTheCosmosMod.config.get("Rendering", "Fixed size crosshair", true).getBoolean(true)) {
                    scale = Math.min((double) Minecraft.func_71410_x().field_71443_c / sr.func_78327_c(), (double) Minecraft.func_71410_x().field_71440_d / sr.func_78324_d()) / 2.5;
                }
                if (!iipg.isRapidFire(Minecraft.func_71410_x().field_71439_g.func_184607_cu())) {
                    GL11.glPushMatrix();
                    GL11.glEnable(GL11.GL_BLEND);
                    // Ticks the gun has been in use so far: the maximum use duration minus the
                    // remaining use count.
                    int charge = iipg.func_77626_a(Minecraft.func_71410_x().field_71439_g.func_184607_cu()) - Minecraft.func_71410_x().field_71439_g.func_184605_cv();
                    // Adds charge^5 / 10^10 to charge, so small values barely change and large
                    // ones climb fast: 20 stays 20, 100 becomes 101 and 200 becomes 232.
                    charge = (int) (charge + charge / 100000.0 * (charge / 10000.0) * (charge / 1000.0) * (charge / 100.0) * (charge / 10.0) * 100000.0);
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(crosshair1);
                    GL11.glAlphaFunc(GL11.GL_GREATER, 0.0039f);
                    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                    GL11.glColor4f(0.925f, 1f, 1f, 0.85f);
                    drawTexturedModalRect((sr.func_78326_a() - (int) (44 / scale)) / 2, (sr.func_78328_b() - (int) (44 / scale)) / 2, (int) (44 / scale), (int) (44 / scale));
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(gradient);
                    // The bar starts just right of and below the centre, and its width grows
                    // linearly to 12/scale at charge 20, staying full beyond that; for example,
                    // charge 10 at scale 1 gives a width of 6.
                    drawTexturedModalRect((sr.func_78326_a() + (int) (24 / scale)) / 2, (sr.func_78328_b() + (int) (28 / scale)) / 2, (int) ((((double) Math.min(20, charge) / 20) * 12) / scale), (int) (3 / scale));
                    GL11.glEnable(GL11.GL_TEXTURE_2D);
                    String text = (charge) + "";
                    // Moves the origin below and left of the centre and halves the text size,
                    // further divided by scale; drawing at minus the string width right-aligns the
                    // number to that point.
                    GL11.glTranslated((sr.func_78326_a() - 24 / scale) / 2, (sr.func_78328_b() + 36 / scale) / 2, 0);
                    GL11.glScaled(0.5 / scale, 0.5 / scale, 1);
                    Minecraft.func_71410_x().field_71466_p.func_78276_b(text, -Minecraft.func_71410_x().field_71466_p.func_78256_a(text), 0, -1442513155);
                    // Popping undoes the translate and scale, so later overlay elements are not
                    // shifted.
                    GL11.glPopMatrix();
                } else {
                    GL11.glPushMatrix();
                    GL11.glEnable(GL11.GL_BLEND);
                    event.setCanceled(true);
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(crosshair2);
                    GL11.glAlphaFunc(GL11.GL_GREATER, 0.0039f);
                    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                    GL11.glColor4f(0.925f, 1f, 1f, 0.85f);
                    // Rapid-fire mode draws a taller 44-by-50 crosshair, centred, with no charge
                    // bar or number.
                    drawTexturedModalRect((sr.func_78326_a() - (int) (44 / scale)) / 2, (sr.func_78328_b() - (int) (50 / scale)) / 2, (int) (44 / scale), (int) (50 / scale));
                    GL11.glPopMatrix();
                }
            }
        }
    }

    /**
     * Stretches the whole bound texture (UV 0 to 1) over the rectangle at z 0, so the caller must
     * bind the texture and set blend and colour first. Vertices run bottom-left, bottom-right,
     * top-right, top-left, with y growing downward on screen.
     */
    public static void drawTexturedModalRect(int x, int y, int width, int height) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        bufferbuilder.func_181662_b(x, y + height, 0).func_187315_a(0, 1).func_181675_d();
        bufferbuilder.func_181662_b(x + width, y + height, 0).func_187315_a(1, 1).func_181675_d();
        bufferbuilder.func_181662_b(x + width, y, 0).func_187315_a(1, 0).func_181675_d();
        bufferbuilder.func_181662_b(x, y, 0).func_187315_a(0, 0).func_181675_d();
        tessellator.func_78381_a();
    }
}
