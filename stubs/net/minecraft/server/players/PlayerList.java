package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

// Stand-in for Minecraft's PlayerList: the online players.
public class PlayerList extends ArrayList<ServerPlayer> {

    /**
     * Empty in-memory list here; Minecraft's loads from file.
     */
    private final UserBanList bans = new UserBanList();

    public ServerPlayer m_11259_(UUID id) {
        return stream().filter(player -> player.m_36316_().getId().equals(id)).findFirst().orElse(null);
    }

    public UserBanList m_11295_() {
        return bans;
    }
}
