// Stand-in for Minecraft: a creeper; once lit it swells for 30 ticks, then explodes.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Creeper extends LivingEntity {
    private boolean ignited;
    private int swell;

    public Creeper(Level level) { super("minecraft:creeper", level, 1.445); }

    public void m_32312_() { ignited = true; }

    @Override
    public void tick() {
        if (ignited && ++swell >= 30) {
            removed = true;
            m_9236_().explode(this);
        }
    }
}
