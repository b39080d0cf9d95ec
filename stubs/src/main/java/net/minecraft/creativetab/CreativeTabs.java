// Stand-in for Minecraft: a creative inventory tab.
package net.minecraft.creativetab;

public class CreativeTabs {
    public final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }
}
