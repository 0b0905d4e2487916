// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

/**
 * Holds plain Java values, not game tags.
 */
public class CompoundTag extends java.util.HashMap<String, Object> {
    public String m_128461_(String key) { return get(key) instanceof String value ? value : ""; }
    public int m_128451_(String key) { return get(key) instanceof Integer value ? value : 0; }
    public boolean m_128471_(String key) { return get(key) instanceof Boolean value && value; }
    public boolean m_128441_(String key) { return containsKey(key); }
}
