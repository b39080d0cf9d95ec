// Stand-in for Avaritia: its ingots and catalyst as stacks, and the cosmic rarity.
package morph.avaritia.init;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ModItems {
    public static final EnumRarity COSMIC_RARITY = new EnumRarity("cosmic");

    public static final ItemStack infinity_ingot = resource("infinity_ingot");
    public static final ItemStack infinity_catalyst = resource("infinity_catalyst");
    public static final ItemStack neutronium_ingot = resource("neutronium_ingot");
    public static final ItemStack crystal_matrix_ingot = resource("crystal_matrix_ingot");

    private static ItemStack resource(String name) {
        // A new item per stack; Avaritia's share one item, split by metadata.
        return new ItemStack(new Item().func_77655_b("avaritia:" + name).setRegistryName("avaritia", name));
    }
}
