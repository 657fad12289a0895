package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.server.players.UserBanListEntry;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

// Stand-in for Minecraft's server, and the example server: it loads the mod, then takes typed lines
// and prints what everyone receives.
public class MinecraftServer {

    public final PrintStream out;
    // Every profile that has joined, so an offline player can still be named.
    public final Map<String, GameProfile> profiles = new HashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final ModLoader loader = new ModLoader();

    public MinecraftServer(PrintStream out) throws Exception {
        this.out = out;
        // Commands are registered once, at construction; Forge also posts this event again on each
        // datapack reload.
        loader.post(new RegisterCommandsEvent(dispatcher));
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("log4j2.level", "INFO");
        MinecraftServer server = new MinecraftServer(System.out);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.handle(in.nextLine());
        }
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public void tell(String name, Component message, boolean actionBar) {
        out.println("[to " + name + (actionBar ? ", action bar] " : "] ") + message.getString());
    }

    public ServerPlayer online(String name) {
        return playerList.stream().filter(player -> player.name.equals(name)).findFirst().orElse(null);
    }

    // One typed line, in the forms the README lists.
    public void handle(String line) throws Exception {
        String[] words = line.split(" ", 3);
        ServerPlayer player = online(words[0]);
        if (line.startsWith("/")) {
            command(new CommandSourceStack(this, "Server", 4, null), line);
        } else if (words[0].equals("join")) {
            player = new ServerPlayer(this, words[1], Integer.parseInt(words[2]));
            UserBanListEntry ban = playerList.m_11295_().get(player.m_36316_());
            if (ban == null) {
                playerList.add(player);
                profiles.put(player.name, player.m_36316_());
            }
            out.println(player.name + (ban == null ? " joined" : " was refused: You are banned from this server. Reason: " + ban.reason()));
        } else if (player == null) {
            out.println(words[0] + " is not online");
        } else if (words[1].startsWith("/")) {
            command(player.m_20203_(), line.substring(words[0].length() + 1));
        } else if (words[1].equals("use")) {
            // Only the main hand gets RightClickItem here; Minecraft tries the off hand too when
            // the main hand's use does nothing.
            loader.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND, player.m_21205_()));
        } else if (words[1].equals("attack")) {
            Entity target = online(words[2]);
            if (!loader.post(new AttackEntityEvent(player, target != null ? target : new Entity(this, words[2])))) {
                out.println(player.name + " hit " + words[2]);
            }
        } else if (words[1].equals("hover")) {
            List<Component> lines = new ArrayList<>(List.of(player.m_21205_().name));
            loader.post(new ItemTooltipEvent(player.m_21205_(), lines));
            lines.forEach(tooltip -> out.println("  " + tooltip.getString()));
        }
    }

    private void command(CommandSourceStack source, String typed) throws Exception {
        try {
            dispatcher.execute(typed.substring(1), source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
        }
    }
}
