// Stand-in for Forge: records the key bindings that mods register.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding key) {
        KEY_BINDINGS.add(key);
    }
}
