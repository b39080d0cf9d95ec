/*
 * Draws the charge-rifle item with two stacked meshes from ModelRegistry: a plain white base and a
 * translucent shimmer overlay. The overlay's tint cycles over 5 seconds, and its texture scrolls
 * over 20 seconds. When the stack's "rapidFire" tag is true, drawing is handed to a RenderMinigun
 * instead. Any GL state set here is restored or reset before return.
 */
package net.calvetia.cosmosshield;

import com.evilnotch.iitemrender.handlers.IItemRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.calvetia.client.model.obj.GroupObject;

import org.lwjgl.opengl.GL11;

public class RenderChargeRifle implements IItemRenderer {

    private static ResourceLocation rl = new ResourceLocation("cosmosshield", "textures/infinitytexture.png");
    private static ResourceLocation rl2 = new ResourceLocation("cosmosshield", "textures/infinitytexture.png");

    public RenderMinigun alt = new RenderMinigun();

    @Override
    public void render(ItemStack is, IBakedModel ibm, ItemCameraTransforms.TransformType tt, float partialTickTime) {
        // Delegates and returns before any matrix is pushed, so the early exit leaves the GL stack
        // balanced.
        if (is.func_77942_o() && is.func_77978_p().func_74764_b("rapidFire") && is.func_77978_p().func_74767_n("rapidFire")) {
            alt.render(is, ibm, tt, partialTickTime);
            return;
        }
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // The model is placed by hand here, since getTransformPreset returns NONE.
        GL11.glTranslated(0.5, 0.75, 0.35);
        if (tt == ItemCameraTransforms.TransformType.GUI) {
            GL11.glRotated(90, 0, 1, 0);
            GL11.glRotated(45, 1, 0, 0);
            GL11.glScaled(0.95, 0.95, 0.95);
        }
        if (tt == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND && Minecraft.func_71410_x().field_71439_g.func_184607_cu() == is) {
            GL11.glRotated(20, 1, 0, 0);
            GL11.glRotated(5, 0, 0, 1);
            GL11.glRotated(10, 0, 1, 0);
        }
        // pos1 is an angle from 0 to 2π over 5 seconds, and pos2 a fraction from 0 to 1 over 20
        // seconds; at 2500 ms into the 5-second cycle, pos1 is π.
        double pos1 = System.currentTimeMillis() % 5000 / 5000d * Math.PI * 2;
        double pos2 = System.currentTimeMillis() % 20000 / 20000d;
        Minecraft.func_71410_x().func_110434_K().func_110577_a(rl);
        GL11.glColor4f(1, 1, 1, 1);
        for (GroupObject go : ModelRegistry.wfo1.groupObjects) go.render();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(rl2);
        // Red varies from 0.25 to 0.75 and green from 0.25 to 0.5, while blue follows the angle
        // given by atan2; alpha is fixed at 0.3.
        GL11.glColor4d(0.25 + (Math.sin(pos1) + 1) / 4d, 0.25 + (Math.cos(pos1) + 1) / 8d, (1 + Math.atan2(0.25 + (Math.sin(pos1) + 1) / 2d, (Math.cos(pos1) + 1) / 2d)) / 2d, 0.3d);
        // Scroll the shimmer texture: wfo3 keeps the original coordinates, wfo2 gets the shifted ones
        for (int g = 0; g < ModelRegistry.wfo3.groupObjects.size(); g++) {
            for (int f = 0; f < ModelRegistry.wfo3.groupObjects.get(g).faces.size(); f++) {
                for (int t = 0; t < ModelRegistry.wfo3.groupObjects.get(g).faces.get(f).textureCoordinates.length; t++) {
                    // The index loops assume wfo2 and wfo3 share the same layout, which holds
                    // because both load the same file; for example v=0.8 and pos2=0.5 give 1.3 %
                    // 1.0001 ≈ 0.2999.
                    ModelRegistry.wfo2.groupObjects.get(g).faces.get(f).textureCoordinates[t].v = (ModelRegistry.wfo3.groupObjects.get(g).faces.get(f).textureCoordinates[t].v + (float) pos2) % 1.0001f;
                }
            }
        }
        for (GroupObject go : ModelRegistry.wfo2.groupObjects) go.render();
        // Resets the colour so later drawing is not tinted by the shimmer colour.
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    @Override
    public TransformPreset getTransformPreset() {
        return TransformPreset.NONE;
    }
}
