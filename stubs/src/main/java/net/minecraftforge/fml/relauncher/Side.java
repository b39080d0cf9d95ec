// Stand-in for Forge: the two sides a mod can be loaded on.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
