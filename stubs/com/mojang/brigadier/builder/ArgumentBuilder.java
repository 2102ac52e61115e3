// Stand-in for Brigadier: the shared part of the node builders.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<CommandNode<S>> arguments = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = s -> true;
    private CommandNode<S> target;

    protected ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    /**
     * No redirect check, unlike Brigadier, which throws IllegalStateException when children are
     * added to a redirected builder.
     */
    public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument.build()); return (T) this; }

    public T executes(Command<S> command) { this.command = command; return (T) this; }

    public T requires(Predicate<S> requirement) { this.requirement = requirement; return (T) this; }

    public T redirect(CommandNode<S> target) { this.target = target; return (T) this; }

    public CommandNode<S> build() {
        CommandNode<S> node = new CommandNode<>(name, type, requirement, command, target);
        for (CommandNode<S> child : arguments) node.children.put(child.name, child);
        return node;
    }
}
