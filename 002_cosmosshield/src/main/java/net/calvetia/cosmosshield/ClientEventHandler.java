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

@Mod.EventBusSubscriber(modid = "cosmosshield", value = Side.CLIENT)
public class ClientEventHandler {
	@SubscribeEvent
	public static void onModelRegister(ModelRegistryEvent event) {
		EventHandler.cosmos_shield.registerModels();
		EventHandler.infinity_gun.registerModels();
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onRenderWorldLastEvent(RenderWorldLastEvent event) {
		// Queued tasks run once per frame and are then cleared, so each task runs only once.
		for (Runnable r : RenderExplode.runlater) {
			r.run();
		}
		RenderExplode.runlater.clear();
	}
	
	static ResourceLocation crosshair1 = new ResourceLocation("cosmosshield", "textures/crosshair.png");
	static ResourceLocation crosshair2 = new ResourceLocation("cosmosshield", "textures/crosshair2.png");
	static ResourceLocation gradient = new ResourceLocation("cosmosshield", "textures/gradient.png");

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onRenderScreenEvent(RenderGameOverlayEvent.Pre event) {
		if (ClientProxy.toggle.func_151468_f()) {
			ShieldOfTheCosmosMod.NETWORK.sendToServer(new PacketAction("toggle"));
			
			boolean rapidFire = false;
			ItemStack is = null;
			if (Minecraft.func_71410_x().field_71439_g.func_184614_ca().func_77973_b() instanceof ItemInfinityPlasmaGun)
				is = Minecraft.func_71410_x().field_71439_g.func_184614_ca();
			else if (Minecraft.func_71410_x().field_71439_g.func_184592_cb().func_77973_b() instanceof ItemInfinityPlasmaGun)
				is = Minecraft.func_71410_x().field_71439_g.func_184592_cb();
			// The main hand is checked first, so a gun there wins over one in the off hand.
			if (is != null) {
				if (is.func_77978_p().func_74764_b("rapidFire"))
					rapidFire = is.func_77978_p().func_74767_n("rapidFire");
				

				Minecraft.func_71410_x().field_71441_e.func_184133_a(Minecraft.func_71410_x().field_71439_g,
						Minecraft.func_71410_x().field_71439_g.func_180425_c(), SoundEvents.field_187909_gi, SoundCategory.PLAYERS, 1F, !rapidFire ? 1.5F : 0.75F);
			}
		}
		// This skips events that are already canceled. Canceling hides the default crosshair in
		// favour of the one drawn here.
		if (event.isCancelable() && !event.isCanceled() && event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS
				&& !Minecraft.func_71410_x().field_71439_g.func_184607_cu().func_190926_b() && Minecraft.func_71410_x().field_71439_g.func_184607_cu()
						.func_77973_b() instanceof ItemInfinityPlasmaGun) {
			event.setCanceled(true);
			ItemInfinityPlasmaGun iipg = (ItemInfinityPlasmaGun) Minecraft.func_71410_x().field_71439_g.func_184607_cu()
					.func_77973_b();
			double scale = 1;
			ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x());
			if (ShieldOfTheCosmosMod.config.get("Rendering", "Fixed size crosshair", true)
						.getBoolean(true))
				scale = Math.min(Minecraft.func_71410_x().field_71443_c / sr.func_78327_c(), Minecraft.func_71410_x().field_71440_d / sr.func_78324_d()) / 2.5;
			if (!iipg.isRapidFire(Minecraft.func_71410_x().field_71439_g.func_184607_cu())) {
				// The push and pop undo the translate and scale applied for the text.
				GL11.glPushMatrix();
				GL11.glEnable(GL11.GL_BLEND);
				int charge = iipg.func_77626_a(Minecraft.func_71410_x().field_71439_g.func_184607_cu())
						- Minecraft.func_71410_x().field_71439_g.func_184605_cv();
				// Displayed charge grows steeply the longer the gun is held
				charge = (int) (charge + (charge / 100000D * (charge / 10000D) * (charge / 1000D) * (charge / 100D) * (charge / 10D)) * 100000);
				Minecraft.func_71410_x().func_110434_K().func_110577_a(crosshair1);
				// 0.0039 is about 1/255, so only fully transparent texels are discarded.
				GL11.glAlphaFunc(GL11.GL_GREATER, 0.0039F);
				// 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, which give standard
				// alpha blending.
				GL11.glBlendFunc(770, 771);
				GL11.glColor4f(0.925F, 1F, 1F, 0.85F);
				drawTexturedModalRect((sr.func_78326_a() - (int) (44 / scale)) / 2,
						(sr.func_78328_b() - (int) (44 / scale)) / 2, (int) (48 / scale),
						(int) (44 / scale));
				Minecraft.func_71410_x().func_110434_K().func_110577_a(gradient);
				// The bar fills in proportion to the charge and is full at a charge of 20 or more.
				// It is 12 units wide before scaling.
				drawTexturedModalRect((sr.func_78326_a() + (int) (24 / scale)) / 2,
						(sr.func_78328_b() + (int) (28 / scale)) / 2, (int) (Math.min(20, charge) / 20D * 12 / scale),
						(int) (3 / scale));
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				String text = "" + charge;
				GL11.glTranslated((sr.func_78326_a() - 24D / scale) / 2D, (sr.func_78328_b() + 36D / scale) / 2D, 0);
				GL11.glScaled(0.5D / scale, 0.5D / scale, 1D);
				// Drawing at minus the text width right-aligns the text to the translated point.
				Minecraft.func_71410_x().field_71466_p.func_78276_b(text,
						-Minecraft.func_71410_x().field_71466_p.func_78256_a(text), 0, 0xAA04FEFD);
				GL11.glPopMatrix();
			} else {
				GL11.glPushMatrix();
				GL11.glEnable(GL11.GL_BLEND);
				event.setCanceled(true);
				Minecraft.func_71410_x().func_110434_K().func_110577_a(crosshair2);
				GL11.glAlphaFunc(GL11.GL_GREATER, 0.0039F);
				GL11.glBlendFunc(770, 771);
				GL11.glColor4f(0.925F, 1F, 1F, 0.85F);
				drawTexturedModalRect((sr.func_78326_a() - (int) (44 / scale)) / 2,
						(sr.func_78328_b() - (int) (50 / scale)) / 2, (int) (44 / scale),
						(int) (50 / scale));
				GL11.glPopMatrix();
			}
		}
	}

	/**
	 * This draws one quad (mode 7) covering the whole bound texture. The caller must bind the
	 * texture first.
	 */
	public static void drawTexturedModalRect(int x, int y, int width, int height) {
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferbuilder = tessellator.func_178180_c();
		bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		bufferbuilder.func_181662_b((double) (x + 0), (double) (y + height), 0.0D)
				.func_187315_a(0D, 1D).func_181675_d();
		bufferbuilder.func_181662_b((double) (x + width), (double) (y + height), 0.0D)
				.func_187315_a(1D, 1D).func_181675_d();
		bufferbuilder.func_181662_b((double) (x + width), (double) (y + 0), 0.0D)
				.func_187315_a(1D, 0D).func_181675_d();
		bufferbuilder.func_181662_b((double) (x + 0), (double) (y + 0), 0.0D)
				.func_187315_a(0D, 0D).func_181675_d();
		tessellator.func_78381_a();
	}
}
