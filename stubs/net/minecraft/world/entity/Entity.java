// Stand-in for Minecraft: a thing in the world with a position, a look and Forge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public final String type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    protected double x, y, z;
    private float yRot, xRot;
    private final double eyeHeight;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    public boolean removed;

    protected Entity(String type, Level level, double eyeHeight) {
        this.type = type;
        this.level = level;
        this.eyeHeight = eyeHeight;
    }

    public CompoundTag getPersistentData() { return persistentData; }

    public Level m_9236_() { return level; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20188_() { return y + eyeHeight; }

    /** The unit vector of the entity's facing, from its yaw and pitch in degrees. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void tick() {}
}
