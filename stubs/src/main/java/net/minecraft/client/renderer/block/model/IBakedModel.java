// Stand-in for Minecraft: a baked item or block model.
package net.minecraft.client.renderer.block.model;

public interface IBakedModel {
}
