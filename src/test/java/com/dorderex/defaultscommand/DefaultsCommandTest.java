/*
 * Checks the mod's commands and stick handlers by comparing what the example server prints. The
 * constructor joins Admin, Mod and Bob at permission levels 4, 2 and 0. Each test passes typed
 * lines to run, which returns only their output. A few tests post an event or edit a stick's tag
 * directly, to reach cases a typed line cannot.
 */
package com.dorderex.defaultscommand;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

// Each test starts the example server, which loads the mod from mods.toml, and types lines into it.
class DefaultsCommandTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final MinecraftServer server;

    /**
     * By default JUnit makes a new instance for each test method, so no server, player or ban
     * carries over between tests.
     */
    DefaultsCommandTest() throws Exception {
        server = new MinecraftServer(new PrintStream(out));
        run("join Admin 4", "join Mod 2", "join Bob 0");
    }

    /**
     * Clearing first keeps earlier output, such as the constructor's join lines, out of the
     * returned string.
     */
    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString();
    }

    @Test
    void getmodstickNeedsAPlayer() throws Exception {
        assertEquals("[to Mod] You have received the Moderation Stick!\n  Moderation Stick\n  Mode: KICK\n[to Server] A player is required to run this command here\n",
                run("Mod /getmodstick", "Mod hover", "/getmodstick"));
        // Together with the first stick, 35 more fill the inventory's 36 slots, so the next
        // request fails.
        run("Mod /getmodstick\n".repeat(35).split("\n"));
        assertEquals("[to Mod] Your inventory is full.\n", run("Mod /getmodstick"));
    }

    @Test
    void kickTakesAReasonOrTheDefault() throws Exception {
        // The greedy reason keeps the double space, and the repeated kick finds Bob already gone.
        assertEquals("Bob was disconnected: stop  it\n[to Mod] Kicked player Bob\n[to Mod] Could not find any online player to kick.\nMod was disconnected: Kicked by an operator.\n[to Server] Kicked player Mod\n",
                run("Mod /kick Bob stop  it", "Mod /kick Bob", "/kick Mod"));
    }

    @Test
    void banKeepsOnlineAndOfflinePlayersOut() throws Exception {
        // Bob is offline, so /ban finds him through the profile kept from his join.
        run("/kick Bob");
        assertEquals("[to Server] Banned player Bob\n[to Admin] Banned player Mod\nMod was disconnected: You have been banned from this server. Reason: Banned by an operator.\n"
                + "[to Server] Player Bob is already banned.\nBob was refused: You are banned from this server. Reason: spam\n", run("/ban Bob spam", "Admin /ban Mod", "/ban Bob", "join Bob 0"));
    }

    @Test
    void warnReachesEveryoneNamedAndNeedsAReason() throws Exception {
        assertEquals(4, run("/warn @a be nice").split("\\[WARNING\\] be nice\n").length);
        // With no reason, no node with a command is reached; Al never joined.
        assertEquals("[to Server] Unknown or incomplete command\n[to Server] Unknown player: Al\n", run("/warn Bob", "/kick Al"));
    }

    @Test
    void commandsBelowTheirLevelAreUnknown() throws Exception {
        // Lacking the level gives the same message as an unknown command.
        assertEquals("[to Bob] Unknown or incomplete command\n".repeat(3) + "[to Mod] Unknown or incomplete command\n", run("Bob /getmodstick", "Bob /kick Mod", "Bob /warn Mod hi", "Mod /ban Bob"));
    }

    @Test
    void rightClickCyclesTheModeInTheMainHandOnly() throws Exception {
        run("Admin /getmodstick");
        // Three uses cycle the mode from KICK to WARN, then BAN, then back to KICK.
        assertEquals("WARN\nBAN\nKICK\n", run("Admin use", "Admin use", "Admin use").replace("[to Admin, action bar] Stick mode set to: ", ""));
        ItemStack stick = server.online("Admin").m_21205_();
        // A typed use is always main-hand, so the off-hand click is posted directly; the hover
        // shows that it changed nothing.
        server.loader.post(new PlayerInteractEvent.RightClickItem(server.online("Admin"), InteractionHand.OFF_HAND, stick));
        assertEquals("  Moderation Stick\n  Mode: KICK\n", run("Admin hover"));
        // An unknown mode name gives KICK on the next use.
        stick.m_41784_().m_128359_("moderation_mode", "JUMP");
        assertEquals("[to Admin, action bar] Stick mode set to: KICK\n", run("Admin use"));
    }

    @Test
    void stickHitsActOnPlayersOnly() throws Exception {
        run("Admin /getmodstick", "Admin use");
        assertEquals("[to Bob] [WARNING] You have been warned by an operator.\n[to Admin] Warned player Bob\n[to Admin] Warned Bob\n[to Admin] You can only use this on players.\n",
                run("Admin attack Bob", "Admin attack Pig"));
        // The uses set BAN before Bob is hit and KICK before Mod is hit.
        run("Admin use", "Admin attack Bob", "Admin use", "Admin attack Mod");
        assertEquals("Bob was refused: You are banned from this server. Reason: Action performed by Admin using a moderation tool.\nMod is not online\n", run("join Bob 0", "Mod use"));
    }

    @Test
    void stickModesNeedTheirCommandLevels() throws Exception {
        run("Mod /getmodstick", "Mod use", "Mod use", "join Low 1", "Admin /getmodstick");
        // Low, at level 1, gets Admin's KICK-mode stick as its main-hand item; Mod's stick is in
        // BAN mode.
        server.online("Low").m_150109_().m_36054_(server.online("Admin").m_21205_());
        assertEquals("[to Mod] You do not have permission to use this mode.\n[to Low] You do not have permission to use this mode.\n", run("Mod attack Bob", "Low attack Bob"));
    }

    @Test
    void otherItemsHitAndShowNoMode() throws Exception {
        // The plain stick is Admin's first item, so it is in the main hand.
        server.online("Admin").m_150109_().m_36054_(new ItemStack(Items.f_42398_));
        assertEquals("Admin hit Bob\n  Stick\nMod hit Pig\n", run("Admin attack Bob", "Admin hover", "Mod attack Pig"));
    }
}
