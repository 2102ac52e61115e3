// Stand-in for Minecraft: a 3D vector.
package net.minecraft.world.phys;

import net.minecraft.core.Position;

/**
 * Only scaling is kept; Minecraft's Vec3 has far more operations.
 */
public class Vec3 implements Position {
    public final double f_82479_;
    public final double y;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.y = y;
        this.f_82481_ = z;
    }

    public Vec3 m_82490_(double factor) { return new Vec3(f_82479_ * factor, y * factor, f_82481_ * factor); }

    @Override public double x() { return f_82479_; }
    @Override public double y() { return y; }
    @Override public double z() { return f_82481_; }
}
