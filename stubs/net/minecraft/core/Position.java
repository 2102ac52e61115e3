// Stand-in for Minecraft (not its code): a point in the world.
package net.minecraft.core;

public interface Position {
    double x();

    double y();

    double z();
}
