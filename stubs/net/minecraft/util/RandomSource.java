// Stand-in for Minecraft: random numbers over java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * A class over an unseeded Random, where Minecraft's RandomSource is an interface.
 */
public class RandomSource {
    private final Random random = new Random();

    public double m_188500_() { return random.nextDouble(); }

    public int m_188503_(int bound) { return random.nextInt(bound); }

    public float m_188501_() { return random.nextFloat(); }
}
