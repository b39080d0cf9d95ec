// Stand-in for Minecraft: a tag of named values, each kept as its own type and converted on read.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    /**
     * Holds only numbers; Minecraft's compound also stores strings, lists and nested compounds.
     */
    private final Map<String, Number> values = new HashMap<>();

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public void func_74776_a(String key, float value) {
        values.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return number(key).byteValue() != 0;
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        copy.values.putAll(values);
        return copy;
    }

    private Number number(String key) {
        return values.containsKey(key) ? values.get(key) : 0;
    }
}
