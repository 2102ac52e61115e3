// Stand-in for Brigadier: holds the command tree and runs a line through it.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null, null);

    public CommandNode<S> getRoot() { return root; }

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.children.put(node.name, node);
        return node;
    }

    /** Splits the line on spaces and walks the tree: literals by name, arguments by parsing; nodes the source may not use are hidden. */
    public int execute(String input, S source) throws CommandSyntaxException {
        // Each space-separated word is one node here, so an argument never spans spaces, unlike
        // Brigadier, whose argument types read from a StringReader.
        String[] words = input.trim().split(" +");
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        for (int i = 0; i < words.length; i++) {
            if (node.redirect != null) node = node.redirect;
            CommandNode<S> next = null;
            CommandSyntaxException error = null;
            // The first usable child in insertion order wins, whereas Brigadier tries every
            // matching child and keeps the best parse.
            for (CommandNode<S> child : node.children.values()) {
                if (!child.requirement.test(source)) continue;
                if (child.type == null) {
                    if (child.name.equals(words[i])) { next = child; break; }
                } else {
                    try {
                        arguments.put(child.name, child.type.parse(words[i]));
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) { error = e; }
                }
            }
            if (next == null) throw error != null ? error
                    : new CommandSyntaxException((i == 0 ? "Unknown command: " : "Incorrect argument for command: ") + words[i]);
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input.trim());
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
