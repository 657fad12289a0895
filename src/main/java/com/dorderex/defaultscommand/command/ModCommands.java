/*
 * Registers four command trees when the command-registration event fires, and provides the kick,
 * ban and warn routines that those commands and StickEvents call. The getmodstick command builds a
 * stick whose tag holds true under STICK_TAG and the mode string KICK under MODE_TAG; StickEvents
 * recognises and cycles the stick through those same keys. The kick, ban and warn commands resolve
 * a target argument into a collection of game profiles and pass it, with a typed or fixed reason,
 * to the static routines. Each routine returns how many profiles it acted on, and that count
 * becomes the command's result.
 */
package com.dorderex.defaultscommand.command;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.GameProfileArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.server.players.UserBanList;
import net.minecraft.server.players.UserBanListEntry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The annotation lets the event system find this class's static SubscribeEvent methods under the
 * mod id defaultscommand, so no manual registration is needed.
 */
@Mod.EventBusSubscriber(modid = "defaultscommand")
public class ModCommands {

    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Boolean tag key that marks a stack as the moderation stick; StickEvents.isModerationStick
     * checks it, so changing the text would stop sticks already handed out from being recognised.
     */
    public static final String STICK_TAG = "moderation_stick";
    /**
     * Tag key for the stick's mode string, written here as KICK and by StickEvents.setMode as
     * KICK, WARN or BAN.
     */
    public static final String MODE_TAG = "moderation_mode";

    /**
     * Each command is gated by requires with a level number, so sources below that level can
     * neither see nor run it. Kick and ban take an optional greedy reason that consumes the rest
     * of the input and otherwise fall back to a fixed text, while warn only runs with a reason.
     */
    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // /getmodstick (Permission Level 2)
        dispatcher.register(Commands.m_82127_("getmodstick")
                .requires(sourceStack -> sourceStack.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    ItemStack stick = new ItemStack(Items.f_42398_);
                    CompoundTag tag = stick.m_41784_();
                    // The stick starts in KICK mode, the value StickEvents.onRightClick cycles
                    // from.
                    tag.m_128379_(STICK_TAG, true);
                    tag.m_128359_(MODE_TAG, "KICK");

                    stick.m_41714_(Component.m_237113_("Moderation Stick").m_130940_(ChatFormatting.GOLD));
                    stick.m_41663_(Enchantments.f_44986_, 1);
                    stick.m_41654_(ItemStack.TooltipPart.ENCHANTMENTS);

                    // When the inventory add reports false, the stick is not kept, the source gets
                    // an error and the command returns 0 so it counts as no result.
                    if (!player.m_150109_().m_36054_(stick)) {
                        context.getSource().m_81352_(Component.m_237113_("Your inventory is full."));
                        return 0;
                    }
                    player.m_213846_(Component.m_237113_("You have received the Moderation Stick!"));
                    // One stick is handed out per run with room, so the command reports a result of
                    // 1.
                    return 1;
                })
        );

        // /kick <target> [reason] (Permission Level 2)
        dispatcher.register(Commands.m_82127_("kick")
                .requires(sourceStack -> sourceStack.m_6761_(2))
                .then(Commands.m_82129_("target", GameProfileArgument.m_94584_())
                        .then(Commands.m_82129_("reason", StringArgumentType.greedyString())
                                .executes(context -> kickPlayer(context.getSource(), GameProfileArgument.m_94590_(context, "target"), StringArgumentType.getString(context, "reason"))))
                        .executes(context -> kickPlayer(context.getSource(), GameProfileArgument.m_94590_(context, "target"), "Kicked by an operator.")))
        );

        // /ban <target> [reason] (Permission Level 3)
        dispatcher.register(Commands.m_82127_("ban")
                .requires(sourceStack -> sourceStack.m_6761_(3))
                .then(Commands.m_82129_("target", GameProfileArgument.m_94584_())
                        .then(Commands.m_82129_("reason", StringArgumentType.greedyString())
                                .executes(context -> banPlayer(context.getSource(), GameProfileArgument.m_94590_(context, "target"), StringArgumentType.getString(context, "reason"))))
                        .executes(context -> banPlayer(context.getSource(), GameProfileArgument.m_94590_(context, "target"), "Banned by an operator.")))
        );

        // /warn <target> <reason> (Permission Level 2)
        dispatcher.register(Commands.m_82127_("warn")
                .requires(sourceStack -> sourceStack.m_6761_(2))
                .then(Commands.m_82129_("target", GameProfileArgument.m_94584_())
                        .then(Commands.m_82129_("reason", StringArgumentType.greedyString())
                                .executes(context -> warnPlayer(context.getSource(), GameProfileArgument.m_94590_(context, "target"), StringArgumentType.getString(context, "reason")))))
        );
    }


    /**
     * Looks each profile up among online players by UUID and disconnects each one found, using the
     * reason as the disconnect message. Profiles without an online player are skipped without a
     * message of their own; for example, three selected profiles with two online return 2.
     */
    public static int kickPlayer(CommandSourceStack source, Collection<GameProfile> profiles, String reason) {
        PlayerList playerList = source.m_81377_().m_6846_();
        int kickedPlayers = 0;

        for (GameProfile profile : profiles) {
            ServerPlayer playerToKick = playerList.m_11259_(profile.getId());
            if (playerToKick != null) {
                playerToKick.f_8906_.m_9942_(Component.m_237113_(reason));
                source.m_288197_(() -> Component.m_237113_("Kicked player " + playerToKick.m_7755_().getString()), true);
                LOGGER.info("Player {} was kicked by {}. Reason: {}", playerToKick.m_7755_().getString(), source.m_81368_(), reason);
                kickedPlayers++;
            }
        }

        // The error appears only when profiles were given but none was online; an empty collection
        // returns 0 silently.
        if (kickedPlayers == 0 && !profiles.isEmpty()) {
            source.m_81352_(Component.m_237113_("Could not find any online player to kick."));
        }

        return kickedPlayers;
    }

    /**
     * Unlike kick, this acts on offline profiles too: every profile not yet on the ban list gets
     * an entry naming the source and the reason. Already banned profiles each produce an error and
     * are not counted, so banning two profiles of which one is already banned returns 1.
     */
    public static int banPlayer(CommandSourceStack source, Collection<GameProfile> profiles, String reason) {
        UserBanList banList = source.m_81377_().m_6846_().m_11295_();
        int bannedPlayers = 0;

        for (GameProfile profile : profiles) {
            // The check runs before the add, so a profile that appears twice in the collection is
            // banned once and reported as already banned the second time.
            if (!banList.m_11406_(profile)) {
                UserBanListEntry banEntry = new UserBanListEntry(profile, null, source.m_81368_(), null, reason);
                banList.m_11381_(banEntry);
                source.m_288197_(() -> Component.m_237113_("Banned player " + profile.getName()), true);
                LOGGER.info("Player {} was banned by {}. Reason: {}", profile.getName(), source.m_81368_(), reason);

                // Disconnect player if they are online
                ServerPlayer onlinePlayer = source.m_81377_().m_6846_().m_11259_(profile.getId());
                // Only an online target is disconnected; an offline target just receives the list
                // entry.
                if (onlinePlayer != null) {
                    onlinePlayer.f_8906_.m_9942_(Component.m_237113_("You have been banned from this server. Reason: " + reason));
                }
                bannedPlayers++;
            } else {
                source.m_81352_(Component.m_237113_("Player " + profile.getName() + " is already banned."));
            }
        }
        return bannedPlayers;
    }

    /**
     * Sends each online target a chat line made of a red bold WARNING prefix followed by the
     * reason in yellow. Like kickPlayer it skips offline profiles, and it stores nothing, so a
     * warning reaches only players who are online at that moment.
     */
    public static int warnPlayer(CommandSourceStack source, Collection<GameProfile> profiles, String reason) {
        PlayerList playerList = source.m_81377_().m_6846_();
        int warnedPlayers = 0;

        for (GameProfile profile : profiles) {
            ServerPlayer playerToWarn = playerList.m_11259_(profile.getId());
            if (playerToWarn != null) {
                Component warningMessage = Component.m_237113_("[WARNING] ")
                        .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD)
                        .m_7220_(Component.m_237113_(reason).m_130948_(Style.f_131099_.m_131140_(ChatFormatting.YELLOW)));

                playerToWarn.m_240418_(warningMessage, false); // The second argument (false) means it's not an action bar message
                source.m_288197_(() -> Component.m_237113_("Warned player " + playerToWarn.m_7755_().getString()), true);
                LOGGER.info("Player {} was warned by {}. Reason: {}", playerToWarn.m_7755_().getString(), source.m_81368_(), reason);
                warnedPlayers++;
            }
        }

        // Same rule as in kickPlayer: the error needs a non-empty collection with nobody online.
        if (warnedPlayers == 0 && !profiles.isEmpty()) {
            source.m_81352_(Component.m_237113_("Could not find any online player to warn."));
        }

        return warnedPlayers;
    }
}
