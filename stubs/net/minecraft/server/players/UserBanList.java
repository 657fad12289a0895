package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;

// Stand-in for Minecraft's UserBanList, kept in memory.
public class UserBanList extends HashMap<GameProfile, UserBanListEntry> {

    /**
     * Ignores expires, while Minecraft drops expired bans first.
     */
    public boolean m_11406_(GameProfile profile) {
        return containsKey(profile);
    }

    public void m_11381_(UserBanListEntry entry) {
        put(entry.user(), entry);
    }
}
