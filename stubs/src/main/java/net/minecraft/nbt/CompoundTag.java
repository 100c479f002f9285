// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Named values: ints, booleans, strings and nested compounds. */
public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void m_128405_(String key, int value) { tags.put(key, value); }
    public int m_128451_(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public void put(String key, CompoundTag value) { tags.put(key, value); }
    public Set<String> getAllKeys() { return tags.keySet(); }

    /** The compound under key, or a new empty one (not stored) when absent. */
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** Deep merge: nested compounds merge, other values replace. */
    public CompoundTag m_128391_(CompoundTag other) {
        for (Map.Entry<String, Object> e : other.tags.entrySet()) {
            if (e.getValue() instanceof CompoundTag c && tags.get(e.getKey()) instanceof CompoundTag mine) {
                mine.m_128391_(c);
            } else {
                tags.put(e.getKey(), e.getValue() instanceof CompoundTag c ? c.m_6426_() : e.getValue());
            }
        }
        return this;
    }

    public CompoundTag m_6426_() { return new CompoundTag().m_128391_(this); }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
