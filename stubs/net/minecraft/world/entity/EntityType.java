// Stand-in for Minecraft: makes an entity of one kind.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * Only the creeper type exists here, unlike Minecraft.
     */
    public static final EntityType<Creeper> f_20558_ = new EntityType<>(Creeper::new);
    private final Function<Level, T> factory;

    private EntityType(Function<Level, T> factory) { this.factory = factory; }

    public T m_20615_(Level level) { return factory.apply(level); }
}
