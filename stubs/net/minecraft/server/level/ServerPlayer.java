// Stand-in for Minecraft: a player on the server.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer f_8924_;
    private final PlayerAdvancements advancements;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile, PlayerAdvancements advancements) {
        super(level, profile);
        this.f_8924_ = server;
        this.advancements = advancements;
    }

    public PlayerAdvancements m_8960_() { return advancements; }

    /**
     * Prints through m_5661_, where Minecraft's version sends the message to the player's client.
     */
    public void m_213846_(Component message) { m_5661_(message, false); }
}
