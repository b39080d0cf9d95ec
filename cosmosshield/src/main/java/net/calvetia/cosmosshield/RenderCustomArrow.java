/*
 * Draws an in-flight CustomEntityArrow as an untextured, colour-cycling sphere plus a tapered
 * cylinder. The cylinder is aimed along the arrow's yaw and pitch, and its length depends on how
 * far the arrow is from the entity in field_70250_c. Drawing is queued on RenderExplode.runlater
 * rather than done at once. The queued task captures the position and partial ticks from this call
 * and restores the lightmap and GL state it changes.
 */
package net.calvetia.cosmosshield;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.calvetia.client.model.obj.WavefrontObject;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Cylinder;
import org.lwjgl.util.glu.Sphere;

public class RenderCustomArrow extends Render<CustomEntityArrow> {

    public RenderCustomArrow() {
        super(Minecraft.func_71410_x().func_175598_ae());
    }

    private static WavefrontObject wfo = new WavefrontObject(new ResourceLocation("cosmosshield", "models/explode.obj"));


    @Override
    protected ResourceLocation func_110775_a(CustomEntityArrow entity) {
        // Returns null; the queued drawing disables texturing and binds no texture.
        return null;
    }

    /**
     * One GLU cylinder and one sphere are kept per renderer and reused on every frame.
     */
    Cylinder c = new Cylinder();
    Sphere s = new Sphere();

    @Override
    public void func_76986_a(final CustomEntityArrow entity, double x, double y, double z, final float entityYaw, final float partialTicks) {
        // Nothing is queued while field_70249_b is positive or the arrow is in the ground.
        if (entity.field_70249_b > 0 || entity.inGround()) return;
        // Drawn later, after the explosion renderer has run
        RenderExplode.runlater.add(new Runnable() {
            @Override
            public void run() {
                // The lightmap coordinates are saved so the last line can put them back after
                // being forced to 240, 0 for this draw.
                float lastBrightnessX = OpenGlHelper.lastBrightnessX;
                float lastBrightnessY = OpenGlHelper.lastBrightnessY;
                OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240, 0);
                GL11.glPushMatrix();
                double pos = System.currentTimeMillis() % 500 / 500d * 2 * Math.PI;
                double distance = 0;
                // Pitch is interpolated linearly between field_70127_C and field_70125_A by
                // partialTicks, while yaw is taken as passed in.
                double pitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
                double yaw = entityYaw;
                GL11.glDisable(GL11.GL_TEXTURE_2D);
                GL11.glLightModeli(GL11.GL_LIGHT_MODEL_TWO_SIDE, GL11.GL_TRUE);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                // The colour channels cycle every 500 ms, with alpha fixed at 0.5.
                GL11.glColor4d((Math.sin(pos) + 1) / 2d, (Math.cos(pos) + 1) / 2d, (Math.tan(pos) + 1) / 2d, 0.5d);
                GL11.glPushMatrix();
                GL11.glTranslated(x, y, z);
                // The radius grows with power; for example, a power of 100 gives 0.1 + 0.1 = 0.2.
                s.draw(0.1f + entity.getPower() / 1000f, 20, 20);
                GL11.glPopMatrix();
                if (entity.field_70250_c != null) {
                    Vec3d v3d = entity.field_70250_c.func_174824_e(partialTicks).func_178788_d(entity.func_174824_e(partialTicks));
                    // The distance is clamped to at most 8 and then reduced by 6, with a floor of
                    // 0, so it lies between 0 and 2: a length of 7.5 gives 1.5, 20 gives 2, and 3
                    // gives 0. Without that entity, it stays 0.
                    distance = Math.max(0, Math.min(8, MathHelper.func_76133_a(v3d.field_72450_a * v3d.field_72450_a + v3d.field_72448_b * v3d.field_72448_b + v3d.field_72449_c * v3d.field_72449_c)) - 6);
                }
                GL11.glPushMatrix();
                GL11.glTranslated(x, y, z);
                GL11.glRotated(yaw - 180, 0, 1, 0);
                GL11.glRotated(pitch, 1, 0, 0);
                // Base radius 0.2 narrows to 0.05 along the computed length, which is 0 when the
                // arrow is close.
                c.draw(0.2f, 0.05f, (float) distance, 20, 20);
                GL11.glPopMatrix();
                GL11.glColor4d(1, 1, 1, 1);
                GL11.glLightModeli(GL11.GL_LIGHT_MODEL_TWO_SIDE, GL11.GL_FALSE);
                GL11.glEnable(GL11.GL_TEXTURE_2D);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glPopMatrix();
                OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lastBrightnessX, lastBrightnessY);
            }
        });
    }
}
