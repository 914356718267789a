// Stand-in for Minecraft 1.7.10's NBTTagCompound (stubs/): named values; a missing one reads as 0, false or "";
// a null string is refused, as the host's string tag refuses it.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new HashMap<>();

    public void func_74778_a(String key, String value) {
        if (value == null) throw new IllegalArgumentException("Empty string not allowed");
        values.put(key, value);
    }

    /**
     * A getter on a key holding another type throws ClassCastException here; the real compound
     * returns the default.
     */
    public String func_74779_i(String key) {
        return (String) values.getOrDefault(key, "");
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return (Boolean) values.getOrDefault(key, false);
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public int func_74762_e(String key) {
        return (Integer) values.getOrDefault(key, 0);
    }

    public void func_74772_a(String key, long value) {
        values.put(key, value);
    }

    public long func_74763_f(String key) {
        return (Long) values.getOrDefault(key, 0L);
    }

    public void func_74782_a(String key, NBTBase tag) {
        values.put(key, tag);
    }

    public NBTBase func_74781_a(String key) {
        return (NBTBase) values.get(key);
    }
}
