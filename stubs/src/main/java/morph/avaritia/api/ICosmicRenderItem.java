// Stand-in for Avaritia: an item drawn with the cosmic effect through a mask.
package morph.avaritia.api;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface ICosmicRenderItem {
    TextureAtlasSprite getMaskTexture(ItemStack stack, EntityLivingBase entity);

    float getMaskOpacity(ItemStack stack, EntityLivingBase entity);
}
