package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's Entity and Level; a plain Entity is a mob.
public class Entity {

    public final MinecraftServer server;
    public final String name;

    public Entity(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    /**
     * Returns a new Level on each call, and it is never client-side.
     */
    public Level m_9236_() {
        return new Level();
    }

    public static class Level {

        public boolean f_46443_;

        public boolean m_5776_() {
            return f_46443_;
        }
    }
}
