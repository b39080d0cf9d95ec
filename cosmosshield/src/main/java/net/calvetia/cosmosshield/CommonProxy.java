/*
 * Sets up the mod's shared side. preinit puts an event handler on the Forge bus and registers two
 * mod entities with sequential ids. init builds two 9x9 Avaritia extreme recipes, one whose output
 * comes from EventHandler.cosmos_shield and one from EventHandler.infinity_gun, and stores them in
 * Avaritia's recipe map. init reads those two static fields, so they must be set before it runs,
 * and it briefly changes the size of the shared ModItems.infinity_catalyst stack. postInit does
 * nothing, and getPlayer yields null on this side.
 */
package net.calvetia.cosmosshield;

import morph.avaritia.block.BlockResource;
import morph.avaritia.init.ModBlocks;
import morph.avaritia.init.ModItems;
import morph.avaritia.recipe.AvaritiaRecipeManager;
import morph.avaritia.recipe.extreme.ExtremeShapedRecipe;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.common.registry.EntityRegistry;

/**
 * Every method is public and non-final, so a subclass can override any of them; the existing note
 * on getPlayer names ClientProxy as one that supplies a player.
 */
public class CommonProxy {
    /**
     * Each registration takes the current value and then bumps it, so registration order fixes the
     * ids: explode gets 0 and customarrow gets 1.
     */
    int entityID = 0;
    /**
     * Static, so one flag is shared by every instance of this class and by any code that reads it.
     */
    public static boolean skipNextSound = false;

    /**
     * Each call creates a fresh EventHandler and advances entityID, so a second call on the same
     * instance would register the two entities again with ids 2 and 3.
     */
    public void preinit() {
        // Registers a new handler instance, so its subscribed methods receive events from this
        // point on.
        MinecraftForge.EVENT_BUS.register(new EventHandler());
        // Tracking range 160, an update every tick, and velocity updates sent.
        EntityRegistry.registerModEntity(new ResourceLocation("cosmosshield", "explode"), EntityExplosion.class, "explode", entityID++, ShieldOfTheCosmosMod.instance, 160, 1, true);
        // Uses the same tracking settings as the entity above; its resource path and entity name
        // are different strings, and both are passed as they stand.
        EntityRegistry.registerModEntity(new ResourceLocation("cosmosshield", "CustomEntityArrow"), CustomEntityArrow.class, "customarrow", entityID++, ShieldOfTheCosmosMod.instance, 160, 1, true);
    }

    /**
     * Builds two 9x9 extreme recipes and stores each in Avaritia's extreme recipe map under its
     * output item's registry name.
     */
    public void init() {


        // Declared once and reused, so the second recipe in this method does not depend on the
        // state left here by the first.
        CraftingHelper.ShapedPrimer primer;
        // Holds the shield recipe first and is then overwritten with the gun recipe, after the
        // first value has been stored in the map.
        ExtremeShapedRecipe esr;
        primer = new CraftingHelper.ShapedPrimer();
        // Slots are indexed row * 9 + column, so 40 is the centre and 10 is row 1, column 1.
        primer.width = 9;
        primer.height = 9;
        // With mirroring on, the horizontally flipped layout is meant to match too. For the shield
        // this changes nothing because every row reads the same both ways.
        primer.mirrored = true;
        // Every slot starts as the filler ingredient; only the indices set below hold items.
        primer.input = NonNullList.func_191197_a(primer.width * primer.height, Ingredient.field_193370_a);
        // The shield fills rows 1 to 5 across columns 1 to 7, and every row is left-right
        // symmetric. For example, row 1 reads ingot, ingot, infinity block, crystal matrix block,
        // infinity block, ingot, ingot.
        primer.input.set(10, Ingredient.func_193369_a(ModItems.infinity_ingot));
        primer.input.set(11, Ingredient.func_193369_a(ModItems.infinity_ingot));
        primer.input.set(12, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.INFINITY.getMetadata())));
        primer.input.set(13, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        primer.input.set(14, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.INFINITY.getMetadata())));
        primer.input.set(15, Ingredient.func_193369_a(ModItems.infinity_ingot));
        primer.input.set(16, Ingredient.func_193369_a(ModItems.infinity_ingot));
        // Row 2 starts at index 19, that is 2 * 9 + 1, and holds ingot, infinity block, neutronium
        // block, catalyst, neutronium block, infinity block, ingot.
        primer.input.set(19, Ingredient.func_193369_a(ModItems.infinity_ingot));
        primer.input.set(20, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.INFINITY.getMetadata())));
        primer.input.set(21, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        primer.input.set(22, Ingredient.func_193369_a(ModItems.infinity_catalyst));
        primer.input.set(23, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        primer.input.set(24, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.INFINITY.getMetadata())));
        primer.input.set(25, Ingredient.func_193369_a(ModItems.infinity_ingot));
        // Row 3, indices 28 to 34, puts crystal matrix blocks at its inner ends and three
        // catalysts in the middle.
        primer.input.set(28, Ingredient.func_193369_a(ModItems.infinity_ingot));
        primer.input.set(29, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        primer.input.set(30, Ingredient.func_193369_a(ModItems.infinity_catalyst));
        primer.input.set(31, Ingredient.func_193369_a(ModItems.infinity_catalyst));
        primer.input.set(32, Ingredient.func_193369_a(ModItems.infinity_catalyst));
        primer.input.set(33, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        primer.input.set(34, Ingredient.func_193369_a(ModItems.infinity_ingot));
        // Row 4 repeats row 2 and row 5 repeats row 1, so rows 1 to 5 also read the same top to
        // bottom.
        primer.input.set(37, Ingredient.func_193369_a(ModItems.infinity_ingot));
        primer.input.set(38, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.INFINITY.getMetadata())));
        primer.input.set(39, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        primer.input.set(40, Ingredient.func_193369_a(ModItems.infinity_catalyst));
        primer.input.set(41, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        primer.input.set(42, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.INFINITY.getMetadata())));
        primer.input.set(43, Ingredient.func_193369_a(ModItems.infinity_ingot));
        primer.input.set(46, Ingredient.func_193369_a(ModItems.infinity_ingot));
        primer.input.set(47, Ingredient.func_193369_a(ModItems.infinity_ingot));
        primer.input.set(48, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.INFINITY.getMetadata())));
        primer.input.set(49, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        primer.input.set(50, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.INFINITY.getMetadata())));
        primer.input.set(51, Ingredient.func_193369_a(ModItems.infinity_ingot));
        primer.input.set(52, Ingredient.func_193369_a(ModItems.infinity_ingot));
        // Row 6 narrows to columns 2 to 6, and row 7 to columns 3 to 5.
        primer.input.set(56, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        primer.input.set(57, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        primer.input.set(58, Ingredient.func_193369_a(ModItems.neutronium_ingot));
        primer.input.set(59, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        primer.input.set(60, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        // Row 7, indices 66 to 68, reads ingot, neutronium ingot, ingot.
        primer.input.set(66, Ingredient.func_193369_a(ModItems.infinity_ingot));
        primer.input.set(67, Ingredient.func_193369_a(ModItems.neutronium_ingot));
        primer.input.set(68, Ingredient.func_193369_a(ModItems.infinity_ingot));
        // Dereferences EventHandler.cosmos_shield, so a null field at this point throws
        // NullPointerException before anything is stored.
        esr = new ExtremeShapedRecipe(EventHandler.cosmos_shield.func_190903_i(), primer);
        // The key is the shield's registry name, so another recipe put under that name would use
        // the same key.
        AvaritiaRecipeManager.EXTREME_RECIPES.put(EventHandler.cosmos_shield.getRegistryName(), esr);

        // A second primer with its own input list, so none of the shield slots carry over into the
        // gun layout.
        CraftingHelper.ShapedPrimer pattern;
        pattern = new CraftingHelper.ShapedPrimer();
        pattern.width = 9;
        pattern.height = 9;
        // Unlike the shield, this layout is asymmetric, so mirroring here lets a flipped
        // arrangement match as well.
        pattern.mirrored = true;
        // This layout is not left-right symmetric. Row 4 spans all nine columns, while row 6 holds
        // only columns 2 and 3, and row 7 only column 3.
        pattern.input = NonNullList.func_191197_a(pattern.width * pattern.height, Ingredient.field_193370_a);
        // Row 2 holds infinity blocks at columns 3 to 5, indices 21 to 23.
        pattern.input.set(21, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.INFINITY.getMetadata())));
        pattern.input.set(22, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.INFINITY.getMetadata())));
        pattern.input.set(23, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.INFINITY.getMetadata())));
        // Row 3 holds crystal matrix blocks at columns 2 to 5 and crystal matrix ingots at columns
        // 6 and 7, indices 29 to 34.
        pattern.input.set(29, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        pattern.input.set(30, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        pattern.input.set(31, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        pattern.input.set(32, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        pattern.input.set(33, Ingredient.func_193369_a((ModItems.crystal_matrix_ingot.func_77946_l())));
        pattern.input.set(34, Ingredient.func_193369_a((ModItems.crystal_matrix_ingot.func_77946_l())));
        // Row 4 starts at column 0, index 36. Columns 0 to 4 are crystal matrix blocks, followed
        // by the catalyst at index 41 and three ingots.
        pattern.input.set(36, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        pattern.input.set(37, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        pattern.input.set(38, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        pattern.input.set(39, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));
        pattern.input.set(40, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.CRYSTAL_MATRIX.getMetadata())));

        // the catalyst slot takes a copy with a stack size of 64; the shared stack is reset to 1 afterwards
        ModItems.infinity_catalyst.func_190920_e(64);
        // Moving the reset above this line would build the ingredient from a stack of size 1.
        pattern.input.set(41, Ingredient.func_193369_a(ModItems.infinity_catalyst.func_77946_l()));
        // If the set above threw, this line would never run and the shared stack would stay at 64
        // for any later code that reads it.
        ModItems.infinity_catalyst.func_190920_e(1);

        // Indices 42 to 44 are columns 6 to 8 of row 4, which makes it the only row that fills all
        // nine columns.
        pattern.input.set(42, Ingredient.func_193369_a((ModItems.infinity_ingot.func_77946_l())));
        pattern.input.set(43, Ingredient.func_193369_a((ModItems.infinity_ingot.func_77946_l())));
        pattern.input.set(44, Ingredient.func_193369_a((ModItems.infinity_ingot.func_77946_l())));

        // Row 5 holds neutronium blocks across columns 1 to 6, indices 46 to 51.
        pattern.input.set(46, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        pattern.input.set(47, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        pattern.input.set(48, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        pattern.input.set(49, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        pattern.input.set(50, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        pattern.input.set(51, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        // Row 6 keeps only index 56, a neutronium block, and index 57, a neutronium ingot. Row 7
        // keeps only index 66.
        pattern.input.set(56, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));
        pattern.input.set(57, Ingredient.func_193369_a((ModItems.neutronium_ingot.func_77946_l())));
        pattern.input.set(66, Ingredient.func_193369_a(new ItemStack(ModBlocks.resource, 1, BlockResource.Type.NEUTRONIUM.getMetadata())));

        // The output is a one-item stack built directly from the item, whereas the shield output
        // comes from calling func_190903_i on its item.
        esr = new ExtremeShapedRecipe(new ItemStack(EventHandler.infinity_gun), pattern);
        // Calls getRegistryName on EventHandler.infinity_gun, so that field must be set by the
        // time init runs. Calling init again rebuilds both recipes and puts them under the same
        // two keys.
        AvaritiaRecipeManager.EXTREME_RECIPES.put(EventHandler.infinity_gun.getRegistryName(), esr);
    }

    /**
     * Empty here, so nothing depends on it running; a subclass may override it.
     */
    public void postInit() {
    }

    /**
     * Returns null here; only ClientProxy supplies a player, so callers must handle null on this
     * side.
     */
    public EntityPlayer getPlayer(){
        return null;
    }
}
