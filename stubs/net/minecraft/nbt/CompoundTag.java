package net.minecraft.nbt;

import java.util.HashMap;

// Stand-in for Minecraft's CompoundTag.
public class CompoundTag extends HashMap<String, Object> {

    /**
     * Raw Boolean here; Minecraft stores a byte tag.
     */
    public void m_128379_(String key, boolean value) {
        put(key, value);
    }

    public boolean m_128471_(String key) {
        return get(key) instanceof Boolean value && value;
    }

    public void m_128359_(String key, String value) {
        put(key, value);
    }

    public String m_128461_(String key) {
        return get(key) instanceof String value ? value : "";
    }
}
