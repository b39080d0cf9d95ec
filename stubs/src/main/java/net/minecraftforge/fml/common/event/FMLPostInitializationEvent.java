// Stand-in for Forge: the post-initialisation event, after every mod's init.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
