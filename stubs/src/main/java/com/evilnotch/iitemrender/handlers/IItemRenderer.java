// Stand-in for IItemRender: draws an item in place of its baked model.
package com.evilnotch.iitemrender.handlers;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType;
import net.minecraft.item.ItemStack;

public interface IItemRenderer {
    enum TransformPreset {
        NONE
    }

    void render(ItemStack stack, IBakedModel model, TransformType type, float partialTicks);

    TransformPreset getTransformPreset();
}
