// Stand-in for Forge: an entity registry entry.
package net.minecraftforge.fml.common.registry;

public class EntityEntry {
}
