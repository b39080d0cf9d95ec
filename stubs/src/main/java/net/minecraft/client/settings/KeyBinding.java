// Stand-in for Minecraft: a key binding that counts the presses the host makes.
package net.minecraft.client.settings;

public class KeyBinding {
    public final String description;
    public final int keyCode;
    public final String category;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    /** Host: the key is pressed once. */
    public void press() {
        pressTime++;
    }

    /** True once for each press. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }
}
