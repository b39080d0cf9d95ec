// Stand-in for Minecraft: the client, with its player, world, display and one frame of drawing.
package net.minecraft.client;

import java.util.ArrayList;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class Minecraft {
    private static Minecraft instance;

    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final RenderManager renderManager = new RenderManager();

    public static Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    /** Host: one frame: messages from the server, each entity through its renderer, then the events. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void runFrame(float partialTicks) {
        NetworkRegistry.INSTANCE.deliver(Side.CLIENT);
        for (Entity e : new ArrayList<>(field_71441_e.field_72996_f)) {
            // Looked up by exact class; the game's RenderManager falls back to superclass
            // renderers, so a subclass without its own entry is skipped here.
            Render render = RenderingRegistry.RENDERERS.get(e.getClass());
            if (render != null) render.func_76986_a(e, e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, partialTicks);
        }
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent());
        // Only these two Pre events; the game also posts Post and per-element events.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.ALL));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.CROSSHAIRS));
    }
}
