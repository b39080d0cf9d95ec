/*
 * The class extends Game, so the mod is loaded once on the client before these tests, and most
 * tests only inspect what loading left in static registries. These cover entity registrations, the
 * config file, items, extreme recipes, the network channel, renderers, models, the key binding and
 * textures. A few drive code directly instead: a PacketAction round trip through a Netty buffer, a
 * private model-centring method reached by reflection, and mask texture lookup under a capturing
 * log handler.
 */
package net.calvetia.cosmosshield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import com.evilnotch.iitemrender.handlers.IItemRendererHandler;
import morph.avaritia.init.AvaritiaTextures;
import morph.avaritia.init.ModItems;
import morph.avaritia.recipe.AvaritiaRecipeManager;
import morph.avaritia.recipe.extreme.ExtremeShapedRecipe;
import net.calvetia.client.model.obj.Face;
import net.calvetia.client.model.obj.GroupObject;
import net.calvetia.client.model.obj.TextureCoordinate;
import net.calvetia.client.model.obj.Vertex;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Test;

/** What loading the mod on the client sets up. */
public class LoadingTest extends Game {


    @Test
    public void preInitRegistersHandlerEntitiesAndConfig() throws Exception {
        // Loading on the client must pick the client proxy.
        assertTrue(ShieldOfTheCosmosMod.proxy instanceof ClientProxy);
        // Registration order matches the ids: explode has id 0 and customarrow has id 1.
        EntityRegistry.Registration explode = EntityRegistry.REGISTRATIONS.get(0);
        EntityRegistry.Registration arrow = EntityRegistry.REGISTRATIONS.get(1);
        assertEquals("explode 0 EntityExplosion", explode.name + " " + explode.id + " " + explode.entityClass.getSimpleName());
        assertEquals("customarrow 1 CustomEntityArrow", arrow.name + " " + arrow.id + " " + arrow.entityClass.getSimpleName());
        // The registry name uses "CustomEntityArrow", which differs from the entity name
        // "customarrow".
        assertEquals(new ResourceLocation("cosmosshield", "CustomEntityArrow"), arrow.registryName);
        assertTrue(arrow.trackingRange == 160 && arrow.updateFrequency == 1 && arrow.sendsVelocityUpdates);
        // The config is written to the loader's config file inside the temporary directory that
        // Game created.
        String config = new String(Files.readAllBytes(Game.loader.configFile.toPath()), StandardCharsets.UTF_8);
        assertTrue(config, config.contains("rendering {") && config.contains("B:\"Fixed size crosshair\"=true"));
        // The registered EventHandler mutes the next sound.
        CommonProxy.skipNextSound = true;
        Game.world.func_184133_a(null, Game.player.func_180425_c(), SoundEvents.field_187909_gi, SoundCategory.PLAYERS, 1, 1);
        assertTrue(Game.world.sounds.isEmpty());
        // The flag is one-shot: muting one sound also clears it.
        assertFalse(CommonProxy.skipNextSound);
    }

    @Test
    public void itemsAreRegisteredAndHoldersFilled() {
        assertSame(EventHandler.cosmos_shield, Game.loader.items.get(new ResourceLocation("cosmosshield:cosmos_shield")));
        assertSame(EventHandler.infinity_gun, Game.loader.items.get(new ResourceLocation("cosmosshield:infinity_gun")));
        // Exactly two items, so adding an item means updating this count.
        assertEquals(2, Game.loader.items.size());
    }

    @Test
    public void extremeRecipes() {
        ExtremeShapedRecipe shield = AvaritiaRecipeManager.EXTREME_RECIPES.get(EventHandler.cosmos_shield.getRegistryName());
        ExtremeShapedRecipe gun = AvaritiaRecipeManager.EXTREME_RECIPES.get(EventHandler.infinity_gun.getRegistryName());
        assertEquals(2, AvaritiaRecipeManager.EXTREME_RECIPES.size());
        assertSame(EventHandler.cosmos_shield, shield.output.func_77973_b());
        // The shield comes out of the recipe with damage 39 out of a maximum of 40.
        assertEquals(39, shield.output.func_77952_i());
        assertEquals(40, shield.output.func_77958_k());
        // A 9 by 9 grid, so 81 inputs.
        assertTrue(shield.primer.width == 9 && shield.primer.height == 9 && shield.primer.input.size() == 81);
        assertSame(EventHandler.infinity_gun, gun.output.func_77973_b());
        // Slot 41 of 81 is row 4, column 5, counting from 0.
        ItemStack catalyst = gun.primer.input.get(41).func_193365_a()[0];
        assertEquals(64, catalyst.func_190916_E());
        assertSame(ModItems.infinity_catalyst.func_77973_b(), catalyst.func_77973_b());
        // The recipe asks for 64 catalysts while the shared ModItems stack still has count 1, so
        // that count was not written into the shared stack.
        assertEquals(1, ModItems.infinity_catalyst.func_190916_E());
        // Slot 0 is empty, with no matching stacks.
        assertEquals(0, gun.primer.input.get(0).func_193365_a().length);
    }

    @Test
    public void packetActionSurvivesEncoding() throws Exception {
        SimpleNetworkWrapper channel = ShieldOfTheCosmosMod.NETWORK;
        assertEquals("cosmosshield", channel.name);
        List<Side> sides = new ArrayList<>();
        // Every registration pairs PacketAction with its Handler, and the two sides must both be
        // present.
        for (SimpleNetworkWrapper.Registration r : channel.registrations) {
            assertSame(PacketAction.Handler.class, r.handler);
            assertSame(PacketAction.class, r.message);
            sides.add(r.side);
        }
        assertTrue(sides.contains(Side.CLIENT) && sides.contains(Side.SERVER));

        ByteBuf buf = Unpooled.buffer();
        // A negative entity id must survive the round trip.
        new PacketAction("charge", -77).toBytes(buf);
        PacketAction decoded = new PacketAction();
        decoded.fromBytes(buf);
        assertEquals("charge", field(decoded, "action"));
        assertEquals(-77, field(decoded, "entityID"));
    }

    @Test
    public void packetActionWithBadLengthDecodesNothing() throws Exception {
        ByteBuf buf = Unpooled.buffer();
        // The length prefix claims 100 bytes but only one follows; this and a prefix of -1 must
        // both leave action null, without throwing.
        buf.writeInt(100).writeByte('t');
        PacketAction decoded = new PacketAction();
        decoded.fromBytes(buf);
        assertNull(field(decoded, "action"));
        buf = Unpooled.buffer();
        buf.writeInt(-1);
        decoded.fromBytes(buf);
        assertNull(field(decoded, "action"));
    }

    @Test
    public void clientSetupLoadsAndCentresModels() {
        assertTrue(RenderingRegistry.RENDERERS.get(EntityExplosion.class) instanceof RenderExplode);
        assertTrue(RenderingRegistry.RENDERERS.get(CustomEntityArrow.class) instanceof RenderCustomArrow);
        // Six model sizes are recorded, chargerifle at 0.5 and minigunshimmer2 at 0.51.
        assertEquals(6, ModelRegistry.sizes.size());
        assertEquals(0.5f, ModelRegistry.sizes.get("chargerifle"), 1e-6);
        assertEquals(0.51f, ModelRegistry.sizes.get("minigunshimmer2"), 1e-6);
        // chargerifle.obj spans x -1..1, y 0..2, z -4..4: centred on x and z, top at 0, a quarter size.
        float minX = 1, maxX = -1, maxY = -1, minY = 1;
        // Seeding min at 1 and max at -1 works only because the corrected model reaches past both
        // seeds on x and y; z is not checked.
        for (GroupObject go : ModelRegistry.wfo1.groupObjects) {
            for (Face f : go.faces) {
                for (Vertex v : f.vertices) {
                    minX = Math.min(minX, v.x);
                    maxX = Math.max(maxX, v.x);
                    minY = Math.min(minY, v.y);
                    maxY = Math.max(maxY, v.y);
                }
            }
        }
        // x runs from -1 to 1, is already centred, and a quarter of it gives -0.25 to 0.25.
        assertEquals(-0.25f, minX, 1e-6);
        assertEquals(0.25f, maxX, 1e-6);
        // y runs from 0 to 2, so the top moves to 0, giving -2 to 0, and a quarter of that gives
        // -0.5 to 0.
        assertEquals(-0.5f, minY, 1e-6);
        assertEquals(0f, maxY, 1e-6);
        // Description, key code and category are joined into one string.
        assertEquals("key.togglemode 50 key.categories.cosmosshield", ClientProxy.toggle.description + " " + ClientProxy.toggle.keyCode + " " + ClientProxy.toggle.category);
        assertTrue(ClientRegistry.KEY_BINDINGS.contains(ClientProxy.toggle));
    }

    /** A triangle spanning 0..2 on every axis whose first corner is its highest on every axis. */
    static List<GroupObject> highCornerFirst() {
        // Built anew for each use, because correction moves the vertices in place, as the second
        // check below relies on.
        GroupObject go = new GroupObject("body");
        go.faces.add(new Face(new Vertex[] {new Vertex(2, 2, 2), new Vertex(0, 0, 0), new Vertex(2, 0, 0)}, new TextureCoordinate[0]));
        return Arrays.asList(go);
    }

    @Test
    public void modelBoundsCountTheFirstVertex() throws Exception {
        // The private method is reached by reflection and called with the name, the groups, a
        // scale of 0.25 and 0.
        Method scaled = ModelRegistry.class.getDeclaredMethod("correctModelOriginScaled", String.class, Collection.class, double.class, double.class);
        scaled.setAccessible(true);
        List<GroupObject> model = highCornerFirst();
        // The first vertex alone holds the maximum on every axis, so bounds that skipped it would
        // give another centre and scale, and the expected values would not match.
        scaled.invoke(null, "highcorner", model, 0.25, 0);
        // Drops the entry this call added to sizes, so the count of six checked elsewhere stays
        // true.
        ModelRegistry.sizes.remove("highcorner");
        // Centred on x and z and top at 0, so the first corner moves to (1, 0, 1), then a quarter.
        Vertex first = model.get(0).faces.get(0).vertices[0];
        assertEquals("0.25 0.0 0.25", first.x + " " + first.y + " " + first.z);
        model = highCornerFirst();
        // Centred the same way, then scaled to size 1 over the height of 2.
        ModelRegistry.correctModelRotate(model, 1, false);
        first = model.get(0).faces.get(0).vertices[0];
        assertEquals("0.5 0.0 0.5", first.x + " " + first.y + " " + first.z);
    }

    @Test
    public void modelRegistration() {
        ItemStack charged = new ItemStack(EventHandler.cosmos_shield);
        // The mesh definition maps the shield stack to its inventory variant.
        assertEquals("cosmosshield:cosmos_shield#inventory", ModelLoader.MESH_DEFINITIONS.get(EventHandler.cosmos_shield).func_178113_a(charged).toString());
        // The gun is drawn through the item-renderer registry by RenderChargeRifle.
        assertTrue(IItemRendererHandler.RENDERERS.get(EventHandler.infinity_gun) instanceof RenderChargeRifle);
    }

    @Test
    public void itemLookAndFeel() {
        ItemStack shield = EventHandler.cosmos_shield.func_190903_i();
        ItemStack gun = EventHandler.infinity_gun.func_190903_i();
        assertEquals("Shield of the Cosmos", shield.func_82833_r());
        assertEquals("Infinity Plasma Gun", gun.func_82833_r());
        assertSame(ModItems.COSMIC_RARITY, EventHandler.cosmos_shield.func_77613_e(shield));
        assertSame(ModItems.COSMIC_RARITY, EventHandler.infinity_gun.func_77613_e(gun));
        assertTrue(EventHandler.cosmos_shield.func_77636_d(shield) && EventHandler.infinity_gun.func_77636_d(gun));
        assertSame(EnumAction.BLOCK, EventHandler.cosmos_shield.func_77661_b(shield));
        assertSame(EnumAction.BOW, EventHandler.infinity_gun.func_77661_b(gun));
        // Use durations: 72000 for the shield and 360000 for the gun.
        assertEquals(72000, shield.func_77988_m());
        assertEquals(360000, gun.func_77988_m());
        // The default shield stack starts at damage 39, while the default gun has no tag and
        // damage 0.
        assertEquals(39, shield.func_77952_i());
        assertTrue(!gun.func_77942_o() && gun.func_77952_i() == 0);
    }

    @Test
    public void maskTextureIsRegisteredOnce() {
        List<LogRecord> logged = new ArrayList<>();
        Logger logger = Logger.getLogger(ItemShieldOfTheCosmos.class.getName());
        // Captures every record logged under the shield class's logger while the two lookups run.
        Handler handler = new Handler() {
            public void publish(LogRecord record) { logged.add(record); }
            public void flush() { }
            public void close() { }
        };
        logger.addHandler(handler);
        TextureAtlasSprite first = EventHandler.cosmos_shield.getMaskTexture(null, null);
        TextureAtlasSprite second = EventHandler.cosmos_shield.getMaskTexture(null, null);
        // Removed before the assertions, so a failed assertion does not leave it attached.
        logger.removeHandler(handler);
        assertEquals("cosmosshieldtextures/cosmosshield", first.name);
        // The second lookup returns the same sprite, with a single registration and nothing
        // logged.
        assertSame(first, second);
        assertEquals(1, AvaritiaTextures.REGISTERED.size());
        assertTrue(logged.isEmpty());
        assertEquals(0.5f, EventHandler.cosmos_shield.getMaskOpacity(null, null), 0);
    }

    static Object field(Object target, String name) throws Exception {
        // getDeclaredField searches only the exact runtime class, not its superclasses.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
