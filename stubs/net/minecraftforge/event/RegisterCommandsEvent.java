package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;

// Stand-in for Forge's RegisterCommandsEvent.
public record RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> getDispatcher) {
}
