// Stand-in for Minecraft: the server's overworld.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(new ResourceLocation("minecraft", "overworld")); }
}
