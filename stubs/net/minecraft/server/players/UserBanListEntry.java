package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.Date;

// Stand-in for Minecraft's UserBanListEntry.
public record UserBanListEntry(GameProfile user, Date created, String source, Date expires, String reason) {
}
