// Stand-in for Avaritia: a shaped recipe of the extreme crafting table.
package morph.avaritia.recipe.extreme;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.crafting.CraftingHelper;

public class ExtremeShapedRecipe {
    public final ItemStack output;
    public final CraftingHelper.ShapedPrimer primer;

    public ExtremeShapedRecipe(ItemStack output, CraftingHelper.ShapedPrimer primer) {
        this.output = output;
        this.primer = primer;
    }
}
