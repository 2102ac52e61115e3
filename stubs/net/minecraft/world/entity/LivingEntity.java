// Stand-in for Minecraft: an entity with its own random source.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final RandomSource random = new RandomSource();

    protected LivingEntity(String type, Level level, double eyeHeight) { super(type, level, eyeHeight); }

    public RandomSource m_217043_() { return random; }
}
