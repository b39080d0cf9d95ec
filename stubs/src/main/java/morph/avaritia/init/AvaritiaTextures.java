// Stand-in for Avaritia: registers sprites in the texture map.
package morph.avaritia.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class AvaritiaTextures {
    /** The names registered so far. */
    public static final List<String> REGISTERED = new ArrayList<>();

    private static TextureAtlasSprite register(String name) {
        REGISTERED.add(name);
        return new TextureAtlasSprite(name);
    }
}
