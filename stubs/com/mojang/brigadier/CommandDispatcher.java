package com.mojang.brigadier;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

// Replacement for brigadier: the dispatcher, its nodes and what they use.
public class CommandDispatcher<S> {

    private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        // Each word goes to the first child that the source may see and that takes it; a greedy
        // string takes the rest of the input.
        for (String rest = input; node != null && !rest.isEmpty(); ) {
            String word = rest.split(" ", 2)[0];
            // Brigadier instead takes a literal that matches the word before any argument, so here
            // an argument child added ahead of a literal shadows that literal.
            node = node.children.stream().filter(child -> child.requirement.test(source) && (child.type != null || word.equals(child.name))).findFirst().orElse(null);
            String token = node != null && node.type instanceof StringArgumentType ? rest : word;
            if (node != null && node.type != null) {
                arguments.put(node.name, node.type.parse(token));
            }
            rest = rest.substring(token.length()).stripLeading();
        }
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }

    // A node: a literal word when type is null, else a named argument.
    public static class ArgumentBuilder<S> {

        private final String name;
        private final ArgumentType<?> type;
        private final List<ArgumentBuilder<S>> children = new ArrayList<>();
        private Predicate<S> requirement = source -> true;
        private Command<S> command;

        public ArgumentBuilder(String name, ArgumentType<?> type) {
            this.name = name;
            this.type = type;
        }

        public ArgumentBuilder<S> requires(Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }

        public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
            children.add(child);
            return this;
        }

        public ArgumentBuilder<S> executes(Command<S> command) {
            this.command = command;
            return this;
        }
    }

    public interface ArgumentType<T> {
        T parse(String word);
    }

    public interface Command<S> {
        int run(CommandContext<S> context) throws CommandSyntaxException;
    }

    public record CommandContext<S>(S getSource, Map<String, Object> arguments) {

        public <V> V getArgument(String name, Class<V> type) {
            // A name with no argument gives null here; brigadier throws IllegalArgumentException.
            return type.cast(arguments.get(name));
        }
    }

    public static class CommandSyntaxException extends Exception {

        public CommandSyntaxException(String message) {
            super(message);
        }
    }
}
