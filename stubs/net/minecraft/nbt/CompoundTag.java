// Stand-in for Minecraft: named values; a missing or other-typed value reads as 0, "", false or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public Tag m_128365_(String key, Tag tag) { values.put(key, tag); return tag; }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void m_128359_(String key, String value) { values.put(key, value); }

    /**
     * Only a stored boolean reads true; Minecraft stores booleans as bytes, so a stored 1 reads
     * true there too.
     */
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public void m_128473_(String key) { values.remove(key); }

    public boolean m_128456_() { return values.isEmpty(); }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag c ? c.m_6426_() : v));
        return copy;
    }
}
