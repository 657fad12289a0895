package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

// Stand-in for Minecraft's ServerPlayer and its connection.
public class ServerPlayer extends Player {

    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();

    public ServerPlayer(MinecraftServer server, String name, int permissionLevel) {
        super(server, name, permissionLevel);
    }

    public void m_240418_(Component message, boolean overlay) {
        m_5661_(message, overlay);
    }

    public class ServerGamePacketListenerImpl {

        /**
         * Removes the player at once; in Minecraft, removal follows when the connection closes.
         */
        public void m_9942_(Component reason) {
            server.out.println(name + " was disconnected: " + reason.getString());
            server.m_6846_().remove(ServerPlayer.this);
        }
    }
}
