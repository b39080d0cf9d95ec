// Stand-in for Forge: a registry that mods add their objects to.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
    void registerAll(V... values);
}
