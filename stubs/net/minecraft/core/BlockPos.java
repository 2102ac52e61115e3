// Stand-in for Minecraft: a block's whole-number position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public static BlockPos m_274446_(Position p) {
        return new BlockPos((int) Math.floor(p.x()), (int) Math.floor(p.y()), (int) Math.floor(p.z()));
    }

    /** 26 bits of x, 26 of z, 12 of y, as the game packs them. */
    public long m_121878_() { return ((x & 0x3FFFFFFL) << 38) | ((z & 0x3FFFFFFL) << 12) | (y & 0xFFFL); }

    public BlockPos m_7949_() { return this; }

    public int m_123341_() { return x; }

    public int m_123342_() { return y; }

    public int m_123343_() { return z; }
}
