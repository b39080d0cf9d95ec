/*
 * Renders an item stack from three shared OBJ models in two passes. The first pass draws wfo21
 * opaque with the bound texture. The second draws wfo22 translucent with a time-cycling tint,
 * after rewriting its texture v coordinates from wfo23 so the texture scrolls. Outside the GUI,
 * when any player is using the stack, groups whose names contain nozzle spin about a center point.
 * That point is computed once from wfo21's nozzle vertices and cached in the renderer instance.
 */
package net.calvetia.cosmosshield;

import com.evilnotch.iitemrender.handlers.IItemRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.calvetia.client.model.obj.Face;
import net.calvetia.client.model.obj.GroupObject;
import net.calvetia.client.model.obj.Vertex;

import org.lwjgl.opengl.GL11;

public class RenderMinigun implements IItemRenderer {

	private static ResourceLocation rl = new ResourceLocation(ShieldOfTheCosmosMod.MODID,"textures/infinitytexture.png");
	private static ResourceLocation rl2 = new ResourceLocation(ShieldOfTheCosmosMod.MODID,"textures/infinitytexture.png");

	Vec3d center = null;

	@SuppressWarnings({"deprecation","unused"})
	@Override
	public void render(ItemStack stack, IBakedModel model, TransformType transformType, float partialTickTime) {

		// This runs on the first render only and takes the mean of every vertex of every wfo21
		// group whose name contains nozzle, which gives the point the spin turns around.
		if (center==null) {
			int count = 0;
			double x = 0;
			double y = 0;
			double z = 0;
			for (GroupObject go : ModelRegistry.wfo21.groupObjects){
				if (go.name.contains("nozzle")){
					for (Face f :go.faces){
						for (Vertex v : f.vertices){
							count++;
							x+=v.x; y+=v.y; z+=v.z;
						}
					}
				}
			}
			x/=count; y/=count; z/=count;
			center = new Vec3d(x,y,z);
		}

		// The stack is compared by reference against the stack each player is using, checking the
		// local player first and then every player in the world.
		boolean beingUsed = transformType != TransformType.GUI && Minecraft.func_71410_x().field_71439_g.func_184607_cu()==stack;
		if (transformType != TransformType.GUI && !beingUsed) {
			for (EntityPlayer player : Minecraft.func_71410_x().field_71441_e.field_73010_i) {
				if (player.func_184607_cu() == stack) {
					beingUsed = true;
					break;
				}
			}
		}

		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		GL11.glTranslated(0.5d,0.75d,0.35d);
		if (transformType == TransformType.GUI){
			GL11.glRotated(90, 0, 1, 0);
			GL11.glRotated(45, 1, 0, 0);
			GL11.glScaled(0.95,0.95,0.95);
		} else if (transformType == TransformType.FIRST_PERSON_RIGHT_HAND) {
			if (Minecraft.func_71410_x().field_71439_g.func_184607_cu() == stack){
				GL11.glRotated(20, 1, 0, 0);
				GL11.glRotated(5, 0, 0, 1);
				GL11.glRotated(10, 0, 1, 0);
			}
		} else {
			GL11.glTranslated(0,-0.25d,-0.35);
		}

		// pos1 is an angle that sweeps a full circle every 5 s; pos2 climbs from 0 to 1 over 20 s.
		double pos1 = ((((double)(System.currentTimeMillis()%5000)/5000)*Math.PI*2));
		double pos2 = ((double)(System.currentTimeMillis()%20000)/20000);

		// One full turn per second: at 250 ms past the second, 250/(1000/360) = 90 degrees.
		double rot = ((double)(System.currentTimeMillis()%1000)/(1000d/360d));


		Minecraft.func_71410_x().func_110434_K().func_110577_a(rl);
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

		GL11.glDisable(GL11.GL_BLEND);

		for (GroupObject go : ModelRegistry.wfo21.groupObjects){
			GL11.glPushMatrix();
			if (beingUsed && go.name.contains("nozzle")){
				GL11.glTranslated(center.field_72450_a, center.field_72448_b, center.field_72449_c);
				GL11.glRotated(rot, 0, 0, 1);
				GL11.glTranslated(-center.field_72450_a, -center.field_72448_b, -center.field_72449_c);
			}
			go.render();
			GL11.glPopMatrix();
		}

		GL11.glEnable(GL11.GL_BLEND);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(rl2);
		// Alpha 0.3 keeps the overlay see-through; at pos1 = 0 the tint is about 0.5, 0.5, 0.82.
		GL11.glColor4d((Math.sin(pos1)+1)/4+0.25,(Math.cos(pos1)+1)/8+0.25,(Math.atan2(((Math.sin(pos1)+1)/2+0.25),((Math.cos(pos1)+1)/2))+1)/2,0.3d);

		// Values are read from wfo23 and written to wfo22, so each frame's offset starts from
		// unshifted values instead of adding up; both models need matching group, face and
		// coordinate counts. With v = 0.9 and pos2 = 0.3, 1.2 % 1.0001 gives 0.1999.
		for (int g = 0; g < ModelRegistry.wfo23.groupObjects.size(); g++){
			for (int f = 0; f < ModelRegistry.wfo23.groupObjects.get(g).faces.size(); f++){
				for (int t = 0; t < ModelRegistry.wfo23.groupObjects.get(g).faces.get(f).textureCoordinates.length; t++){
					ModelRegistry.wfo22.groupObjects.get(g).faces.get(f).textureCoordinates[t].v = (ModelRegistry.wfo23.groupObjects.get(g).faces.get(f).textureCoordinates[t].v + (float)pos2)%1.0001f;
				}
			}
		}


		for (GroupObject go : ModelRegistry.wfo22.groupObjects){
			GL11.glPushMatrix();
			if (beingUsed && go.name.contains("nozzle")){
				GL11.glTranslated(center.field_72450_a, center.field_72448_b, center.field_72449_c);
				GL11.glRotated(rot, 0, 0, 1);
				GL11.glTranslated(-center.field_72450_a, -center.field_72448_b, -center.field_72449_c);
			}
			go.render();
			GL11.glPopMatrix();
		}


		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

		GL11.glEnable(GL11.GL_BLEND);


		GL11.glPopMatrix();
	}

	@Override
	public TransformPreset getTransformPreset() {
		return TransformPreset.NONE;
	}
}
