/*
 * Draws a pale blue translucent sphere that grows and fades for an explosion entity. Each render
 * call turns the time since the entity was first drawn into a fraction. While that fraction is at
 * most 1, a drawing task that captures the fraction and the position is queued on runlater; once
 * it exceeds 1, the entity is ended instead.
 */
package net.calvetia.cosmosshield;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.util.ResourceLocation;
import net.calvetia.client.model.obj.GroupObject;
import net.calvetia.client.model.obj.WavefrontObject;

import org.lwjgl.opengl.GL11;

public class RenderExplode extends Render<EntityExplosion> {

	public RenderExplode() {
		super(Minecraft.func_71410_x().func_175598_ae());
	}

	private static WavefrontObject wfo = new WavefrontObject (
			new ResourceLocation(ShieldOfTheCosmosMod.MODID,"models/explode.obj")
	);

	/**
	 * The renderer only appends to this list; the queued draws happen when other code runs these
	 * tasks.
	 */
	public static List<Runnable> runlater = new ArrayList<Runnable>();

	@Override
	protected ResourceLocation func_110775_a(EntityExplosion entity) {
		// No texture is bound, because the draw turns texturing off.
		return null;
	}

	@Override
	public void func_76986_a(EntityExplosion entity, double x, double y, double z, float entityYaw, float partialTicks) {
		// Zero or negative sizes are skipped, which also keeps the scale below from dividing by zero.
		if (entity.getMaxSize() <= 0){
			return;
		}
		// Zero means the explosion has not been drawn yet, so the first frame starts its clock.
		if (entity.begin == 0){
			entity.begin = System.currentTimeMillis();
		}
		// With a max size of 6, sqrt(1.5/6) = 0.5, so the fraction reaches 1 after 1000 ms.
		double scale = (System.currentTimeMillis() - entity.begin)/500d * Math.sqrt(1.5/entity.getMaxSize());
		if (scale > 1){
			entity.func_70106_y();
		} else {
			runlater.add(new Runnable() {
				@Override
				public void run() {
					// Saved here so that the end of the draw can restore them.
					float lastBrightnessX = OpenGlHelper.lastBrightnessX;
					float lastBrightnessY = OpenGlHelper.lastBrightnessY;
					OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240f, 0f);

					GL11.glPushMatrix();
					GL11.glTranslated(x,y,z);
					GL11.glRotated(entityYaw, 0d, 1d, 0d);
					GL11.glDisable(GL11.GL_TEXTURE_2D);
					GL11.glLightModeli(GL11.GL_LIGHT_MODEL_TWO_SIDE, GL11.GL_TRUE);
					GL11.glEnable(GL11.GL_BLEND);
					GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
					// The radius grows from zero to the max size.
					GL11.glScaled(scale*entity.getMaxSize(),scale*entity.getMaxSize(),scale*entity.getMaxSize());
					// Opacity falls from 0.75 to 0; for example, it is 0.375 at fraction 0.5.
					GL11.glColor4d(0.65d,0.85d,1d,(1-scale)*0.75d);
					for (GroupObject go : wfo.groupObjects){
						go.render();
					}
					GL11.glLightModeli(GL11.GL_LIGHT_MODEL_TWO_SIDE, GL11.GL_FALSE);
					GL11.glEnable(GL11.GL_TEXTURE_2D);
					GL11.glDisable(GL11.GL_BLEND);
					GL11.glColor4d(1,1,1,1);
					OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lastBrightnessX, lastBrightnessY);
					GL11.glPopMatrix();
				}
			});
		}
	}

}
