// Stand-in for Minecraft: the client's renderer of entities.
package net.minecraft.client.renderer.entity;

public class RenderManager {
}
