/*
 * Defines a shield that charges as the stack's func_77952_i value falls toward 0, and discharges
 * when the holder sneaks while using it at 0. A discharge damages and pushes living things within
 * 15 blocks, knocks a random hotbar item out of hit players, breaks random blocks and plays three
 * sounds. The NBT float "extradamage" adds to the stored amount: the blast reads it, zeroes it,
 * and the server then resets func_77952_i to func_77958_k so charging starts over. Three model
 * properties pick the look from the in-use state and from whether func_77952_i is 0, and
 * getMaskTexture lazily supplies the cosmic overlay.
 */
package net.calvetia.cosmosshield;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import morph.avaritia.Avaritia;
import morph.avaritia.api.ICosmicRenderItem;
import morph.avaritia.api.registration.IModelRegister;
import morph.avaritia.init.AvaritiaTextures;
import morph.avaritia.init.ModItems;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityBanner;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemShieldOfTheCosmos extends ItemShield implements IModelRegister, ICosmicRenderItem {
    
    /**
     * Client-only cache for the mask sprite, filled by the first successful getMaskTexture call.
     */
    @SideOnly(Side.CLIENT)
    TextureAtlasSprite tex;

    public ItemShieldOfTheCosmos() { super();

        func_77655_b("cosmos_shield");
        setRegistryName("cosmosshield", "cosmos_shield");

        this.func_77637_a(Avaritia.tab);

        // Gives 1 only while this stack is in use and not yet at 0; of this property and the two
        // below at most one is 1, and an idle uncharged shield shows none.
        this.func_185043_a(new ResourceLocation("minecraft:blocking"), new IItemPropertyGetter() {
            
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn)
            {
                return stack.func_77952_i() != 0 && entityIn != null && entityIn.func_184587_cr() && entityIn.func_184607_cu() == stack ? 1.0F : 0.0F;
            }
        });
        
        this.func_185043_a(new ResourceLocation("minecraft:charged"), new IItemPropertyGetter() {
            
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn)
            {
                // Gives 1 only when the shield is idle and func_77952_i is 0.
                return (entityIn != null && entityIn.func_184587_cr() && entityIn.func_184607_cu() == stack) || stack.func_77952_i() != 0 ? 0.0F : 1.0F;
            }
        });
        
        this.func_185043_a(new ResourceLocation("minecraft:chargedblocking"), new IItemPropertyGetter() {
            
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn)
            {
                // Gives 1 only when the shield is in use and func_77952_i is 0, the state in which
                // sneaking discharges.
                return entityIn != null && entityIn.func_184587_cr() && entityIn.func_184607_cu() == stack && stack.func_77952_i() == 0 ? 1.0F : 0.0F;
            }
        });
 
        func_77656_e(40);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        // A stack with a "BlockEntityTag" gets the banner colour inserted into its translation
        // key; otherwise the plain key plus ".name" is used.
        if (stack.func_179543_a("BlockEntityTag") != null) {
            EnumDyeColor enumdyecolor = TileEntityBanner.func_190616_d(stack);
            return I18n.func_74838_a(func_77658_a() + enumdyecolor.func_176762_d() + ".name");
        }
        return I18n.func_74838_a(func_77658_a() + ".name");
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) { return ModItems.COSMIC_RARITY; }

    @SideOnly(Side.CLIENT)
    public boolean func_77636_d(ItemStack stack) { return true; }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BLOCK;
    }
    
    @Override
    public int func_77626_a(ItemStack stack)
    {
        return 72000;
    }
    
    @Override
    public ItemStack func_190903_i() {
        // The default stack starts at func_77958_k − 1, which the tooltip shows as 1 absorbed, far
        // from the 0 a discharge needs.
        ItemStack ret = new ItemStack(this, 1);
        ret.func_77964_b(ret.func_77958_k()-1);
        return ret;
    }
    
    
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        
        // Absorbed = func_77958_k − func_77952_i + extradamage, e.g. 40 − 10 + 12.34 = 42.34,
        // shown as 42.3.
        float absorbedDamage = stack.func_77958_k() - stack.func_77952_i();
        if (stack.func_77942_o()) {
            if (stack.func_77978_p().func_74764_b("extradamage"))
                absorbedDamage += stack.func_77978_p().func_74760_g("extradamage");
        }
        absorbedDamage = Math.round(absorbedDamage * 10) / 10f;
        tooltip.add("Absorbed Damage: " + absorbedDamage);
    }
    
    @Override
    public void onUsingTick(ItemStack stack, EntityLivingBase player, int count) {
        // The superclass runs first; the discharge then runs on both sides on every tick the
        // condition holds, with server-only parts guarded by field_72995_K.
        super.onUsingTick(stack, player, count);
        World world = player.field_70170_p;
        // sneaking with a fully charged shield releases the stored damage as a blast
        if (player.func_70093_af() && stack.func_77952_i() <= 0) {
            // Making sure a tag exists lets the read and the zeroing below work on any stack; the
            // overcharge is consumed as soon as it is read, so a discharge spends it once.
            if (!stack.func_77942_o()) {
                stack.func_77982_d(new NBTTagCompound());
            }
            float extraDamage = 0;
            if (stack.func_77978_p().func_74764_b("extradamage")) {
                extraDamage = stack.func_77978_p().func_74760_g("extradamage");
                stack.func_77978_p().func_74776_a("extradamage", 0f);
            }
            
            // The client only spawns the EntityExplosion visual, 0.75 above the holder's position.
            if (world.field_72995_K) {
                EntityExplosion ee = new EntityExplosion(world, 50);
                ee.func_70107_b(player.field_70165_t, player.field_70163_u+0.75, player.field_70161_v);
                world.func_72838_d(ee);
            }

            if (!world.field_72995_K) {
                // The server sets func_77952_i to func_77958_k, so while that is positive the ≤ 0
                // test fails and charging restarts.
                stack.func_77964_b(stack.func_77958_k());
            }
            
            // A 30-block cube centred on the holder, with the holder removed from the list.
            AxisAlignedBB aabb = new AxisAlignedBB(player.field_70165_t-15, player.field_70163_u-15, player.field_70161_v-15, player.field_70165_t+15, player.field_70163_u+15, player.field_70161_v+15);
            List<EntityLivingBase> list = world.func_72872_a(EntityLivingBase.class, aabb);
            list.remove(player);
            // Divided by 5 for the entity loop and multiplied back at 461 for blocks and sounds,
            // e.g. 1000 → 200 → 1000.
            extraDamage /= 5.0;
            for(EntityLivingBase entity : list) {
                entity.func_70050_g(3);
                entity.field_70160_al = true;
                // The push is the horizontal unit vector from holder to target times 3, plus 2
                // upward, applied on both sides.
                Vec3d look = entity.func_174791_d().func_178788_d(player.func_174791_d());
                look = new Vec3d(look.field_72450_a, 0, look.field_72449_c).func_72432_b();
                entity.func_70024_g(look.field_72450_a * 3, 2 ,look.field_72449_c * 3);
                if (!world.field_72995_K) {
                    // With func_77958_k 40 and extradamage 1000: (40 + 200) / 4 = 60 from the
                    // first hit, then creative players take a second hit of 12 through
                    // func_76348_h and everyone else loses 12 health directly via func_70606_j.
                    float damage = (stack.func_77958_k() + extraDamage) / 4f;
                    entity.func_70097_a(DamageSource.func_76358_a(player), damage);
                    if (entity instanceof EntityPlayer && ((EntityPlayer)entity).func_184812_l_()) {
                        entity.func_70097_a(DamageSource.func_76358_a(player).func_76348_h(), damage / 5);
                    } else {
                        entity.func_70606_j(entity.func_110143_aJ() - damage / 5);
                    }
                    if (entity instanceof EntityPlayer) {
                        // Collects the non-empty hotbar slots 0–8, empties one chosen uniformly,
                        // and passes its stack to func_71019_a; a player with an empty hotbar is
                        // skipped.
                        List<Integer> hotbarSlots = new ArrayList<>();
                        for (int i = 0; i < 9; ++ i) {
                            if (!((EntityPlayer)entity).field_71071_by.func_70301_a(i).func_190926_b()) {
                                hotbarSlots.add(i);
                            }
                        }
                        if (!hotbarSlots.isEmpty()) {
                            int slot = hotbarSlots.get((int)Math.floor(hotbarSlots.size() * Math.random()));
                            ItemStack is = ((EntityPlayer)entity).field_71071_by.func_70301_a(slot);
                            ((EntityPlayer)entity).field_71071_by.func_70299_a(slot, ItemStack.field_190927_a);
                            ((EntityPlayer)entity).func_71019_a(is, false);
                        }
                    }
                }
            }
            extraDamage *= 5.0;
            
            if (!world.field_72995_K) {
                for (int x = -15; x <= 15; ++ x) {
                    for (int y = -5; y <= 5; ++ y) {
                        for (int z = -15; z <= 15; ++ z) {
                            // The odds per position are (min(1, extraDamage / 100000))², e.g.
                            // 50000 gives 0.25, and 100000 or more selects every one of the 31 ×
                            // 11 × 31 = 10571 positions.
                            double scaledOdds = Math.pow(Math.min(1, extraDamage / 100000.0), 2);
                            if (Math.random() < scaledOdds) {
                                BlockPos bp = player.func_180425_c().func_177982_a(x, y, z);
                                // A block qualifies if it isn't air, isn't either excluded
                                // material, and has air on at least one of its six faces;
                                // func_175655_b gets true about 15% of the time.
                                if (!world.func_175623_d(bp) && world.func_180495_p(bp).func_185904_a() != Material.field_151586_h && world.func_180495_p(bp).func_185904_a() != Material.field_151587_i
                                    && (
                                        world.func_175623_d(bp.func_177984_a()) 
                                    ||  world.func_175623_d(bp.func_177977_b()) 
                                    ||  world.func_175623_d(bp.func_177978_c()) 
                                    ||  world.func_175623_d(bp.func_177968_d()) 
                                    ||  world.func_175623_d(bp.func_177974_f()) 
                                    ||  world.func_175623_d(bp.func_177976_e())
                                    ))
                                    world.func_175655_b(bp, Math.random() < 0.15); 
                            }
                        }
                    }
                }
            }
            // Volume is min(4, 1 + extraDamage/333), e.g. 666 gives 3, and from about 999 it stays
            // at 4; pitch is 0.7 times a random factor between 0.8 and 1.2.
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187679_dF, SoundCategory.PLAYERS, Math.min(4f, 1 + extraDamage / 333), (1.0F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187578_au, SoundCategory.PLAYERS, Math.min(4f, 1 + extraDamage / 333), (1.0F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187523_aM, SoundCategory.PLAYERS, Math.min(4f, 1 + extraDamage / 333), (1.0F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
        }
    }
 
    
    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels() {
        ModelResourceLocation model = new ModelResourceLocation(this.getRegistryName(), "inventory");
        // Every stack maps to the one inventory model, whatever its damage or NBT.
        ModelLoader.setCustomMeshDefinition(this, stack -> model);
    }

	@SideOnly(Side.CLIENT)
	@Override
	public TextureAtlasSprite getMaskTexture(ItemStack is, EntityLivingBase elb) {
		// Avaritia's private static register is invoked by reflection; on failure the error is
		// logged and null returned, and the next call retries because tex stays null.
		if (tex == null) {
			try {
				Method register = AvaritiaTextures.class.getDeclaredMethod("register", String.class);
				register.setAccessible(true);
				tex = (TextureAtlasSprite)register.invoke(null, "cosmosshieldtextures/cosmosshield");
			} catch (Exception ex) {
				Logger.getLogger(ItemShieldOfTheCosmos.class.getName()).log(Level.SEVERE, null, ex);
			}
		}
		return tex;
	}

	/**
	 * A constant half opacity for the mask.
	 */
	@SideOnly(Side.CLIENT) @Override
	public float getMaskOpacity(ItemStack is, EntityLivingBase elb) { return 0.5f; }
}
