// Stand-in for Minecraft: a client or server world with its entities, blocks and the sounds played.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;

public class World {
    /** A sound that was played: its name, volume and pitch. */
    public static class PlayedSound {
        public final String name;
        public final float volume;
        public final float pitch;

        PlayedSound(String name, float volume, float pitch) {
            this.name = name;
            this.volume = volume;
            this.pitch = pitch;
        }
    }

    private static final Block AIR = new Block(Material.field_151579_a);

    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    /** The server that ticks this world; none for a client world. */
    public MinecraftServer server;
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    /** Adds the entity, unless the world holds it already. */
    public boolean func_72838_d(Entity entity) {
        if (field_72996_f.contains(entity)) return false;
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        return true;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) {
            if (e.func_145782_y() == id) return e;
        }
        return null;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (type.isInstance(e) && box.contains(e.field_70165_t, e.field_70163_u, e.field_70161_v)) found.add(type.cast(e));
        }
        return found;
    }

    public boolean func_175623_d(BlockPos pos) {
        return !blocks.containsKey(pos);
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return blocks.containsKey(pos) ? blocks.get(pos) : AIR;
    }

    public void func_175656_a(BlockPos pos, IBlockState state) {
        if (state.func_185904_a() == Material.field_151579_a) blocks.remove(pos);
        else blocks.put(pos, state);
    }

    /** Turns the block to air and, when asked, drops it as an item. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = blocks.remove(pos);
        if (state == null) return false;
        if (dropBlock) func_72838_d(new EntityItem(this, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, new ItemStack(state.func_177230_c(), 1, 0)));
        return true;
    }

    /** Posts PlaySoundAtEntityEvent and records the sound unless a handler cancelled or cleared it. */
    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        PlaySoundAtEntityEvent event = new PlaySoundAtEntityEvent(sound);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getSound() == null) return;
        sounds.add(new PlayedSound(event.getSound().name.toString(), volume, pitch));
    }

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        func_184148_a(player, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, sound, category, volume, pitch);
    }

    /** Host: one tick of every entity, then the dead ones are removed. */
    public void tick() {
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L) e.func_70071_h_();
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
        field_73010_i.removeIf(e -> e.field_70128_L);
    }
}
