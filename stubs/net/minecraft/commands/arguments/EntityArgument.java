// Stand-in for Minecraft: a player argument, given by name and found when the command runs.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    private EntityArgument() {}

    public static EntityArgument m_91466_() { return new EntityArgument(); }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String wanted = context.getArgument(name, String.class);
        ServerPlayer player = context.getSource().server.player;
        if (player == null || !player.m_36316_().getName().equals(wanted)) throw new CommandSyntaxException("No player was found");
        return player;
    }

    @Override
    public String parse(String word) { return word; }
}
