// Stand-in for Minecraft: lit TNT that explodes when its fuse runs out; the owner is not kept.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private int fuse = 80;

    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
        super("minecraft:tnt", level, 0.15);
        m_7678_(x, y, z, 0, 0);
    }

    public void m_32085_(int ticks) { fuse = ticks; }

    @Override
    public void tick() {
        if (--fuse <= 0) {
            removed = true;
            m_9236_().explode(this);
        }
    }
}
