// Stand-in for Minecraft: the game version this stand-in plays.
package net.minecraft;

public final class SharedConstants {
    private static final WorldVersion CURRENT = () -> "1.20.1";

    private SharedConstants() {}

    public static WorldVersion m_183709_() { return CURRENT; }
}
