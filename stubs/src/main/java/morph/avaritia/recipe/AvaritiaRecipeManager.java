// Stand-in for Avaritia: its extreme crafting recipes, by registry name.
package morph.avaritia.recipe;

import java.util.LinkedHashMap;
import java.util.Map;

import morph.avaritia.recipe.extreme.ExtremeShapedRecipe;
import net.minecraft.util.ResourceLocation;

public class AvaritiaRecipeManager {
    public static final Map<ResourceLocation, ExtremeShapedRecipe> EXTREME_RECIPES = new LinkedHashMap<>();
}
