/*
 * Gives the moderation stick built by ModCommands its behaviour through three player events. A
 * main-hand right click cycles the stored mode from KICK to WARN to BAN and back, hitting a player
 * runs the matching ModCommands routine on that one player, and tooltips show the current mode.
 * The stick is recognised, and its mode read and written, only through the tag keys ModCommands
 * defines.
 */
package com.dorderex.defaultscommand.command;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "defaultscommand")
public class StickEvents {

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        if (!player.m_9236_().f_46443_ && isModerationStick(stack)) {
            // Only the main hand cycles the mode, so right clicks with a stick in the off hand
            // change nothing.
            if (event.getHand() == InteractionHand.MAIN_HAND) {
                String currentMode = getMode(stack);
                String newMode;
                switch (currentMode) {
                    case "KICK": newMode = "WARN"; break;
                    case "WARN": newMode = "BAN"; break;
                    // Any unknown or missing mode falls into the default branch and becomes KICK,
                    // so a stack with an odd mode value recovers on the next click.
                    case "BAN": default: newMode = "KICK"; break;
                }
                setMode(stack, newMode);
                player.m_5661_(Component.m_237113_("Stick mode set to: ").m_7220_(Component.m_237113_(newMode).m_130940_(ChatFormatting.GOLD)), true);
            }
        }
    }

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        Player attacker = event.getEntity();
        ItemStack stack = attacker.m_21205_();

        if (!isModerationStick(stack)) {
            return;
        }
        // Cancelling happens before the target check, so hitting a mob with the stick deals no
        // damage and only produces the red message.
        event.setCanceled(true); // No damage is dealt

        if (event.getTarget() instanceof ServerPlayer target) {
            String mode = getMode(stack);
            // For an attacker named Steve this reads "Action performed by Steve using a moderation
            // tool."
            String reason = "Action performed by " + attacker.m_7755_().getString() + " using a moderation tool.";

            // The levels match the commands: 2 for kick and warn, 3 for ban. A mode outside these
            // three cases does nothing beyond the cancelled attack.
            switch (mode) {
                case "KICK":
                    if (!hasPermission(attacker, 2)) {
                        break;
                    }
                    // Runs as the attacker's command source over a one-element profile list, so
                    // the feedback and log lines name the attacker.
                    ModCommands.kickPlayer(attacker.m_20203_(), List.of(target.m_36316_()), reason);
                    // This confirmation is sent whatever kickPlayer returns, even when nothing was
                    // counted.
                    attacker.m_213846_(Component.m_237113_("Kicked " + target.m_7755_().getString()).m_130940_(ChatFormatting.GREEN));
                    break;
                case "WARN":
                    if (!hasPermission(attacker, 2)) {
                        break;
                    }
                    // Warn passes a fixed text rather than the attacker-naming reason.
                    ModCommands.warnPlayer(attacker.m_20203_(), List.of(target.m_36316_()), "You have been warned by an operator.");
                    attacker.m_213846_(Component.m_237113_("Warned " + target.m_7755_().getString()).m_130940_(ChatFormatting.GREEN));
                    break;
                case "BAN":
                    if (!hasPermission(attacker, 3)) {
                        break;
                    }
                    ModCommands.banPlayer(attacker.m_20203_(), List.of(target.m_36316_()), reason);
                    // Sent even when banPlayer found the target already banned and reported an
                    // error.
                    attacker.m_213846_(Component.m_237113_("Banned " + target.m_7755_().getString()).m_130940_(ChatFormatting.GREEN));
                    break;
            }
        } else {
            attacker.m_213846_(Component.m_237113_("You can only use this on players.").m_130940_(ChatFormatting.RED));
        }
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (isModerationStick(stack)) {
            String mode = getMode(stack);
            event.getToolTip().add(Component.m_237113_("Mode: ").m_130940_(ChatFormatting.GRAY).m_7220_(
                    Component.m_237113_(mode).m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD)));
        }
    }

    /**
     * Checks the player's command source against the given level and tells the player in red on
     * failure, so callers only break out on false.
     */
    private static boolean hasPermission(Player player, int level) {
        if (player.m_20203_().m_6761_(level)) {
            return true;
        }
        player.m_213846_(Component.m_237113_("You do not have permission to use this mode.").m_130940_(ChatFormatting.RED));
        return false;
    }

    private static boolean isModerationStick(ItemStack stack) {
        // A plain stick without this boolean tag is not treated as the moderation stick.
        return stack.m_150930_(Items.f_42398_) && stack.m_41782_() && stack.m_41783_().m_128471_(ModCommands.STICK_TAG);
    }

    private static String getMode(ItemStack stack) {
        // The mode is stored on the stack's own tag, so it travels with the item between
        // inventories.
        return stack.m_41784_().m_128461_(ModCommands.MODE_TAG);
    }

    private static void setMode(ItemStack stack, String mode) {
        stack.m_41784_().m_128359_(ModCommands.MODE_TAG, mode);
    }
}
