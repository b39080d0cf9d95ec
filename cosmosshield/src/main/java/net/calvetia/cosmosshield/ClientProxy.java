/*
 * Client-side proxy that, after the common setup, registers renderers for the explosion and custom
 * arrow entities, the item models and the mode toggle key, and returns the local player.
 */
package net.calvetia.cosmosshield;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class ClientProxy extends CommonProxy {
    /**
     * ClientEventHandler polls this binding on every overlay frame; registering it in init makes
     * it appear in the controls menu.
     */
    static KeyBinding toggle = new KeyBinding("key.togglemode", 50, "key.categories.cosmosshield");

    @Override
    public void init() {
        super.init();
        RenderingRegistry.registerEntityRenderingHandler(EntityExplosion.class, new RenderExplode());
        RenderingRegistry.registerEntityRenderingHandler(CustomEntityArrow.class, new RenderCustomArrow());
        ModelRegistry.register();
        ClientRegistry.registerKeyBinding(toggle);
    }

    @Override
    public void postInit() {
    }

    @Override
    public EntityPlayer getPlayer(){
        return Minecraft.func_71410_x().field_71439_g;
    }
}
