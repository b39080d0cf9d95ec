/*
 * Defines a bow-derived weapon with two modes set by the stack's NBT boolean "rapidFire". Charge
 * mode fires one shot on release once charge reaches 20, and rapid mode fires on every seventh
 * charge step while the weapon is held. Charge is func_77626_a minus the holder's func_184605_cv,
 * the same difference the "charging" and "charged" model properties read. In charge mode,
 * onUsingTick restores the NBT "extradamage" overcharge into the use counter by reflection, and it
 * queues server tasks in runLater that save the overcharge back if the gun leaves the hand.
 * func_77615_a turns charge into CustomEntityArrow damage and then spends or decays that
 * overcharge.
 */
package net.calvetia.cosmosshield;

import com.evilnotch.iitemrender.handlers.IItemRendererHandler;

import java.util.ArrayList;
import java.util.List;

import morph.avaritia.Avaritia;
import morph.avaritia.api.registration.IModelRegister;
import morph.avaritia.init.ModItems;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntityBanner;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.calvetia.cosmosshield.utils.ReflectionUtils;

public class ItemInfinityPlasmaGun extends ItemBow implements IModelRegister 
{

    public ItemInfinityPlasmaGun() { super();

        func_77655_b("infinity_gun");
        setRegistryName("cosmosshield", "infinity_gun");

        this.func_77637_a(Avaritia.tab);

        // Reports the charge while it is below 20 and 0 otherwise, also giving 0 when another
        // stack is in use or the entity is null, so the model animates only during the first 20
        // steps.
        this.func_185043_a(new ResourceLocation("charging"), new IItemPropertyGetter() {
            
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn)
            {
                if (entityIn == null) return 0.0F;
                return (entityIn.func_184587_cr() && entityIn.func_184607_cu() == stack && func_77626_a(stack) - entityIn.func_184605_cv() < 20 ? func_77626_a(stack) - entityIn.func_184605_cv() : 0);
            }
        });
        
        // Becomes 1 once charge reaches 20, which is where "charging" drops to 0, so the two
        // properties are never nonzero together.
        this.func_185043_a(new ResourceLocation("charged"), new IItemPropertyGetter() {
            
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn)
            {
                return (entityIn != null && entityIn.func_184587_cr() && entityIn.func_184607_cu() == stack) && (func_77626_a(stack) - entityIn.func_184605_cv() >= 20) ? 1 : 0;
            }
        });

 
        func_77656_e(0);
    }
    
    @Override
    public ItemStack func_190903_i() {
        return new ItemStack(this);
    }
    
    @Override
    protected ItemStack func_185060_a(EntityPlayer player) {
        // Returns a fresh Items.field_151032_g stack whatever the player carries, and
        // func_185058_h_ below accepts every stack.
        return new ItemStack(Items.field_151032_g);
    }
    
    @Override
    protected boolean func_185058_h_(ItemStack stack) {
        return true;
    }
    
    @Override
    public String func_77653_i(ItemStack stack) {
        // A stack with a "BlockEntityTag" gets the banner colour from TileEntityBanner inserted
        // between the translation key and ".name"; otherwise the plain key plus ".name" is
        // translated.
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
        return EnumAction.BOW;
    }
    
    @Override
    public int func_77626_a(ItemStack stack)
    {
        // Fixed at 360000; all charge math in this class subtracts the remaining use count from
        // it, so the thresholds 20, 7 and 70 count from the start of use.
        return 72000 * 5;
    }
    
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        
        float absorbedDamage = 0;
        boolean rapidFire = false;
        if (stack.func_77942_o()) {
            if (stack.func_77978_p().func_74764_b("extradamage"))
                absorbedDamage += stack.func_77978_p().func_74760_g("extradamage");
            if (stack.func_77978_p().func_74764_b("rapidFire"))
                rapidFire = stack.func_77978_p().func_74767_n("rapidFire");
        }
        // Rounds to one decimal for display, e.g. 12.34 → 123.4 → 123 → 12.3.
        absorbedDamage = Math.round(absorbedDamage * 10) / 10f;
        tooltip.add("Stored Overcharge: " + absorbedDamage);
        if (rapidFire)
            tooltip.add("Rapid Fire Mode");
        else
            tooltip.add("Charge Fire Mode");
    }
    
    /**
     * Called when the player stops using an Item (stops holding the right mouse button).
     */
    @Override
    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft)
    {
        boolean rapidFire = false;
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("rapidFire"))
            rapidFire = stack.func_77978_p().func_74767_n("rapidFire");
        
        // Charge mode needs charge of at least 20, and rapid mode fires only when charge is a
        // multiple of 7, matching the calls onUsingTick makes every seventh step; entities that
        // are not players never fire.
        if ((!rapidFire && ((this.func_77626_a(stack)-timeLeft) >= 20) || (rapidFire && (((this.func_77626_a(stack)-timeLeft) % 7) == 0))) && entityLiving instanceof EntityPlayer)
        {
            EntityPlayer entityplayer = (EntityPlayer)entityLiving;

            int i = this.func_77626_a(stack) - timeLeft;
            // Forge's arrow-loose event may change the charge, and a negative result means the
            // shot was cancelled, so the method returns before firing or clearing the overcharge.
            i = ForgeEventFactory.onArrowLoose(stack, worldIn, entityplayer, i, true);

            if (i < 0) return;

            // f gates the shot at 0.1 and later scales the arrow speed (f × 8) and the sound
            // pitch.
            float f = func_185059_b(i);

            if (f >= 0.1D)
            {
                // Only the server creates and spawns the arrow, while both sides play the sound
                // and count the stat.
                if (!worldIn.field_72995_K)
                {
                	int charge = this.func_77626_a(stack) - timeLeft;
                	
                	// In rapid mode a stored overcharge replaces the per-shot charge: extradamage
                	// 500 gives charge 7 + 50 = 57, and each time charge hits a multiple of 70 the
                	// store is cut to 75%, so 500 becomes 375.
                	if (rapidFire && stack.func_77942_o() && stack.func_77978_p().func_74764_b("extradamage")) {
                		charge = 7 + stack.func_77978_p().func_74762_e("extradamage") / 10;
                		if ((((this.func_77626_a(stack)-timeLeft)) % 70) == 0)
                			stack.func_77978_p().func_74768_a("extradamage", (int)(stack.func_77978_p().func_74762_e("extradamage") * 0.75));
                	}
                    
                    // longer charges grow the damage steeply
                    charge += charge / 100000.0 * (charge / 10000.0) * (charge / 1000.0) * (charge / 100.0) * (charge / 10.0) * 100000;
                    // The term added above equals charge⁵ / 10¹⁰, so charge 100 gains 1 (becoming
                    // 101) and charge 1000 gains 100000 (becoming 101000); the compound assignment
                    // narrows the double to int, so very long charges saturate at
                    // Integer.MAX_VALUE.
                    EntityArrow entityarrow = new CustomEntityArrow(worldIn, entityplayer, charge);
                    entityarrow = this.customizeArrow(entityarrow);
                    entityarrow.func_184547_a(entityplayer, entityplayer.field_70125_A, entityplayer.field_70177_z, 0.0F, f * 8.0F, 0F);

                    // Levels of three enchantments are read from the stack: the first adds level ×
                    // 0.5 + 0.5 to the func_70242_d value, the second passes its level to
                    // func_70240_a, and any level of the third calls func_70015_d(100).
                    int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);

                    if (j > 0)
                    {
                        entityarrow.func_70239_b(entityarrow.func_70242_d() + j * 0.5D + 0.5D);
                    }

                    int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);

                    if (k > 0)
                    {
                        entityarrow.func_70240_a(k);
                    }

                    if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0)
                    {
                        entityarrow.func_70015_d(100);
                    }
                    // DISALLOWED pickup means the fired projectile can't be collected as an item.
                    entityarrow.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                    worldIn.func_72838_d(entityarrow);
                }

                // Pitch is 1 / (1.2 to 1.6) plus f × 0.5, so fuller shots sound higher.
                worldIn.func_184148_a(entityplayer, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, new SoundEvent(new ResourceLocation("cosmosshield","fire")), SoundCategory.PLAYERS, 0.5F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + f * 0.5F);

                entityplayer.func_71029_a(StatList.func_188057_b(this));
            }
            
        }

        // A charge-mode release, whether or not it fired, clears the server-side overcharge; rapid
        // mode keeps it and only decays it as above.
        if (!worldIn.field_72995_K && stack.func_77942_o() && stack.func_77978_p().func_74764_b("extradamage") && !rapidFire) {
        	stack.func_77978_p().func_74768_a("extradamage", 0);
        }
        
    }
    
    /**
     * Static queues shared by every instance; onUsingTick appends one task to runLater on each
     * qualifying server tick.
     */
    public static List<Runnable> runLater = new ArrayList<>();
    public static List<Runnable> runLater2 = new ArrayList<>();
    
    /**
     * A missing tag or key counts as charge mode.
     */
    public boolean isRapidFire(ItemStack stack) {
        boolean rapidFire = false;
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("rapidFire"))
            rapidFire = stack.func_77978_p().func_74767_n("rapidFire");
        return rapidFire;
    }
    
    @Override
    public void onUsingTick(ItemStack stack, EntityLivingBase player, int count) {
        boolean rapidFire = isRapidFire(stack);
        float chargedAmount = this.func_77626_a(stack) - player.func_184605_cv();
        
        if (!rapidFire) {
            EnumHand hand = player.func_184600_cs();
            // storedDamage is zero on the first use tick, which is when an existing overcharge
            // gets restored.
            final int storedDamage = stack.func_77988_m() - count;
            // on the first tick, resume charging from the stored overcharge
            if (storedDamage == 0 && stack.func_77942_o() && stack.func_77978_p().func_74764_b("extradamage") && stack.func_77978_p().func_74762_e("extradamage") != 0) {
                // Sets the private use counter to func_77988_m() minus the overcharge, e.g. an
                // overcharge of 300 makes storedDamage, computed from that count, read 300 on
                // later ticks, so charging resumes instead of restarting.
                int lastCount = -(stack.func_77978_p().func_74762_e("extradamage") - stack.func_77988_m());
                ReflectionUtils.setPrivateFieldValue(EntityLivingBase.class, player, "activeItemStackUseCount", lastCount);
            }
            if (!player.field_70170_p.field_72995_K) {
                if (storedDamage > 20) {
                    // Each server tick above 20 queues a task that captures this stack, the hand
                    // and storedDamage; when run, it writes the charge into extradamage only if
                    // the stack is no longer in that hand, so swapping away mid-charge keeps the
                    // overcharge, and exceptions are printed rather than rethrown.
                    runLater.add(new Runnable() {
                        public void run() {
                            try {
                                if (stack != player.func_184586_b(hand)) {
                                    if (!stack.func_77942_o()) {
                                        stack.func_77982_d(new NBTTagCompound());
                                    }
                                    stack.func_77978_p().func_74768_a("extradamage", storedDamage);
                                }
                            } catch (Throwable ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            }
            // Recomputed because the reflection write above may have changed func_184605_cv.
            chargedAmount = this.func_77626_a(stack) - player.func_184605_cv();
        } else if ((chargedAmount % 7) == 0) {
            func_77615_a(stack, player.field_70170_p, player, count);
        }
        
        // Passes func_184605_cv rather than count, so the superclass sees the possibly rewritten
        // counter.
        super.onUsingTick(stack, player, player.func_184605_cv());
        
        if (!rapidFire) {
            // "charging" plays once at charge 0, and above 20 "charged" repeats each tick with
            // pitch 0.5 + charge/1000, e.g. 500 gives 1.0.
            if (chargedAmount == 0) {
                player.field_70170_p.func_184148_a((EntityPlayer)player, player.field_70165_t, player.field_70163_u, player.field_70161_v, new SoundEvent(new ResourceLocation("cosmosshield","charging")), SoundCategory.PLAYERS, 1.5f, 0.9f);
            } else if (chargedAmount > 20) {
                player.field_70170_p.func_184148_a((EntityPlayer)player, player.field_70165_t, player.field_70163_u, player.field_70161_v, new SoundEvent(new ResourceLocation("cosmosshield","charged")), SoundCategory.PLAYERS, 0.5f, 0.5f + (chargedAmount)/1000f);
            }
        }
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels() {
        // On the client, rendering goes through RenderChargeRifle.
        IItemRendererHandler.register(this, new RenderChargeRifle());
    }
}
