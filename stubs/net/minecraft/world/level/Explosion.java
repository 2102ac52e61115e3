// Stand-in for Minecraft: an explosion and the blocks it is to remove.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class Explosion {
    private final Entity exploder;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Entity exploder) { this.exploder = exploder; }

    public Entity getExploder() { return exploder; }

    public List<BlockPos> getToBlow() { return toBlow; }
}
