package net.minecraft.commands.arguments;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher.ArgumentType;
import com.mojang.brigadier.CommandDispatcher.CommandContext;
import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's GameProfileArgument: @a, or the name of a player who has joined.
public class GameProfileArgument {

    public static ArgumentType<String> m_94584_() {
        return word -> word;
    }

    public static Collection<GameProfile> m_94590_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String word = context.getArgument(name, String.class);
        MinecraftServer server = context.getSource().m_81377_();
        // Only @a is a selector here; Minecraft takes every entity selector and looks names up in
        // the server's profile cache.
        if (word.equals("@a")) {
            return server.m_6846_().stream().map(player -> player.m_36316_()).toList();
        }
        if (!server.profiles.containsKey(word)) {
            throw new CommandSyntaxException("Unknown player: " + word);
        }
        return List.of(server.profiles.get(word));
    }
}
