package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

// Stand-in for Minecraft's CommandSourceStack: a player, or the console when player is null.
public record CommandSourceStack(MinecraftServer m_81377_, String m_81368_, int level, Player player) {

    public boolean m_6761_(int required) {
        return level >= required;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return (ServerPlayer) player;
    }

    /**
     * broadcastToOps is ignored here; when it is true, Minecraft also sends the message to other
     * operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        m_81377_.tell(m_81368_, message.get(), false);
    }

    public void m_81352_(Component message) {
        m_81377_.tell(m_81368_, message, false);
    }
}
