package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.ArgumentType;
import com.mojang.brigadier.CommandDispatcher.CommandContext;

// Replacement for brigadier's StringArgumentType.
public class StringArgumentType implements ArgumentType<String> {

    public static StringArgumentType greedyString() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    /**
     * Every instance here is greedy, unlike brigadier's word type.
     */
    public String parse(String rest) {
        return rest;
    }
}
