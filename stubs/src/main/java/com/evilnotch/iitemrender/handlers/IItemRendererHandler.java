// Stand-in for IItemRender: keeps each item's renderer so that the host draws the item through it.
package com.evilnotch.iitemrender.handlers;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class IItemRendererHandler {
    public static final Map<Item, IItemRenderer> RENDERERS = new LinkedHashMap<>();

    public static void register(Item item, IItemRenderer renderer) {
        RENDERERS.put(item, renderer);
    }
}
