// Stand-in for Minecraft: an item type, with the hooks that the game calls on it.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class Item {
    protected static final Random field_77697_d = new Random();

    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<>();
    private String translationKey;
    private ResourceLocation registryName;
    private int maxDamage;
    private CreativeTabs creativeTab;

    public Item func_77655_b(String key) {
        translationKey = key;
        return this;
    }

    public String func_77658_a() {
        return "item." + translationKey;
    }

    public Item func_77637_a(CreativeTabs tab) {
        creativeTab = tab;
        return this;
    }

    public Item func_77656_e(int damage) {
        maxDamage = damage;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
        properties.put(key, getter);
    }

    public IItemPropertyGetter func_185045_a(ResourceLocation key) {
        return properties.get(key);
    }

    /**
     * May be called again in this stub; Forge throws when a registry name is already set.
     */
    public Item setRegistryName(String modid, String name) {
        registryName = new ResourceLocation(modid, name);
        return this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a(func_77658_a() + ".name");
    }

    /**
     * Always COMMON in this stub; Minecraft gives RARE for an enchanted stack.
     */
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.COMMON;
    }

    /**
     * Always false in this stub; Minecraft shows the glint when the stack is enchanted.
     */
    public boolean func_77636_d(ItemStack stack) {
        return false;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.NONE;
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public ItemStack func_190903_i() {
        return new ItemStack(this);
    }

    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    /** Host: a right click with the item in the hand. */
    public void func_77659_a(World world, EntityPlayer player, EnumHand hand) {
    }

    public void onUsingTick(ItemStack stack, EntityLivingBase entity, int count) {
    }

    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
    }
}
