// Stand-in for Minecraft: a sprite in the texture map, by name.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    public final String name;

    public TextureAtlasSprite(String name) {
        this.name = name;
    }
}
