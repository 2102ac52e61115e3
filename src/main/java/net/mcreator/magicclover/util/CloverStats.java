/*
 * Keeps per-player integer counters in a compound tag nested under the player's persistent data;
 * inc, get and reset all reach that nested tag through root.
 */
package net.mcreator.magicclover.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public final class CloverStats {
    private CloverStats() {}

    private static final String TAG_ROOT = "magic_clover";
    public static final String USED      = "stats_used";
    public static final String LUCKY     = "stats_lucky";
    public static final String TNT       = "stats_tnt";
    public static final String CREEPER   = "stats_creeper";

    private static CompoundTag root(ServerPlayer sp) {
        CompoundTag data = sp.getPersistentData();
        CompoundTag mod  = data.m_128469_(TAG_ROOT);
        // Attaches the fetched tag only when the key was missing, so counter writes made on it are
        // kept in the player's data.
        if (!data.m_128441_(TAG_ROOT)) data.m_128365_(TAG_ROOT, mod);
        return mod;
    }

    public static void inc(ServerPlayer sp, String key) {
        CompoundTag m = root(sp);
        m.m_128405_(key, m.m_128451_(key) + 1);
    }

    public static int get(ServerPlayer sp, String key) {
        return root(sp).m_128451_(key);
    }

    /**
     * Zeroes only the four named counters; other keys passed to inc keep their values.
     */
    public static void reset(ServerPlayer sp) {
        CompoundTag m = root(sp);
        m.m_128405_(USED, 0);
        m.m_128405_(LUCKY, 0);
        m.m_128405_(TNT, 0);
        m.m_128405_(CREEPER, 0);
    }
}
