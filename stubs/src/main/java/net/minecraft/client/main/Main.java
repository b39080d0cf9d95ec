// Stand-in for the game's launcher: loads the mod named on the command line for the client or the
// dedicated server and prints what it registered.
package net.minecraft.client.main;

import java.io.File;
import java.util.Map;

import com.evilnotch.iitemrender.handlers.IItemRenderer;
import com.evilnotch.iitemrender.handlers.IItemRendererHandler;
import morph.avaritia.recipe.AvaritiaRecipeManager;
import morph.avaritia.recipe.extreme.ExtremeShapedRecipe;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class Main {
    /**
     * Unlike the game's launcher, which starts the whole client from its own arguments, this loads
     * only the mod class named first and prints what it registered.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: Main <mod class> [client|server] [config folder]");
            System.exit(2);
        }
        Side side = args.length > 1 && args[1].equalsIgnoreCase("server") ? Side.SERVER : Side.CLIENT;
        File configDir = new File(args.length > 2 ? args[2] : "config");
        Loader loader = Loader.load(Class.forName(args[0]), side, configDir);

        System.out.println("Loaded " + loader.modId + " (" + loader.modName + ") on the " + (side == Side.CLIENT ? "client" : "dedicated server"));
        for (Map.Entry<ResourceLocation, Item> e : loader.items.entrySet()) {
            System.out.println("item " + e.getKey() + ": " + e.getValue().func_77653_i(e.getValue().func_190903_i()));
        }
        for (EntityRegistry.Registration r : EntityRegistry.REGISTRATIONS) {
            System.out.println("entity " + r.id + ": " + r.name + " (" + r.registryName + "), range " + r.trackingRange + ", every " + r.updateFrequency + " tick(s), velocity " + r.sendsVelocityUpdates);
        }
        for (Map.Entry<ResourceLocation, ExtremeShapedRecipe> e : AvaritiaRecipeManager.EXTREME_RECIPES.entrySet()) {
            ItemStack out = e.getValue().output;
            System.out.println("extreme recipe " + e.getKey() + ": " + e.getValue().primer.width + "x" + e.getValue().primer.height + " -> " + out.func_82833_r() + " (damage " + out.func_77952_i() + ")");
        }
        for (KeyBinding key : ClientRegistry.KEY_BINDINGS) {
            System.out.println("key binding " + key.description + " (key " + key.keyCode + ") in " + key.category);
        }
        for (Map.Entry<Item, IItemRenderer> e : IItemRendererHandler.RENDERERS.entrySet()) {
            System.out.println("item renderer for " + e.getKey().getRegistryName() + ": " + e.getValue().getClass().getSimpleName());
        }
        System.out.println("config file " + loader.configFile.getPath());
    }
}
