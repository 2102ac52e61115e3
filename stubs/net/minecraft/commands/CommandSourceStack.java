// Stand-in for Minecraft: who runs a command: a player (level 0) or the console (level 4, no entity).
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    public final MinecraftServer server;
    private final Entity entity;
    private final int permission;

    public CommandSourceStack(MinecraftServer server, Entity entity, int permission) {
        this.server = server;
        this.entity = entity;
        this.permission = permission;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public Entity m_81373_() { return entity; }

    public boolean m_6761_(int level) { return permission >= level; }

    /** Players see feedback as chat; the console prints it plainly. Nothing is broadcast to operators here. */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        System.out.println((entity instanceof ServerPlayer ? "[chat] " : "") + message.get().getString());
    }

    public void m_81352_(Component message) { System.out.println("[error] " + message.getString()); }
}
