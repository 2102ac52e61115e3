package net.mcreator.magicclover.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.magicclover.config.ModConfigs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Picks a random item for the Magic Clover, from the whole item registry.
 * <p>
 * Excludes (a) a small hard blacklist of items that should never be a clover
 * result, and (b) any configured extra item ids. Builds two pools
 * (vanilla-common vs everything else); a roll goes to the common pool with the
 * configured chance. The registry is re-scanned lazily when the configured
 * blacklist or the number of registered items changes. Thread-safe.
 */
public final class RollPool {
    private RollPool() {}

    // Hard blacklist: items that should never be a clover result.
    private static final Set<Item> HARD_BLACKLIST = Set.of(
            Items.f_42127_,
            Items.f_42751_,
            Items.f_42116_,
            Items.f_42256_,
            Items.f_42257_,
            Items.f_42352_,
            Items.f_42263_,
            Items.f_42353_,
            Items.f_151033_,
            Items.f_42657_,
            Items.f_41829_,
            Items.f_220187_,
            Items.f_42101_,
            Items.f_42007_,
            Items.f_42750_);

    private static List<Item> commonVanilla = List.of();
    private static List<Item> rest = List.of();
    private static String signature = null;

    private static synchronized void ensureBuilt() {
        // The pools are rebuilt when the configured list or the registered item count changes.
        // Swapping one item for another at the same count keeps the old pools.
        String sig = ModConfigs.extraBlacklistRaw + "|" + ForgeRegistries.ITEMS.getKeys().size();
        if (sig.equals(signature)) return;

        // dynamic blacklist from config (only ids present in the registry)
        Set<Item> dyn = new HashSet<>();
        // Ids that give a null location or are not in the registry are skipped, so stray config
        // entries exclude nothing.
        for (String idStr : ModConfigs.extraBlacklistRaw) {
            ResourceLocation id = ResourceLocation.m_135820_(idStr);
            if (id != null && BuiltInRegistries.f_257033_.m_7804_(id)) dyn.add(BuiltInRegistries.f_257033_.m_7745_(id));
        }

        List<Item> common = new ArrayList<>();
        List<Item> others = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item == Items.f_41852_) continue;
            if (HARD_BLACKLIST.contains(item)) continue;
            if (dyn.contains(item)) continue;
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
            // Only minecraft-namespaced items with COMMON rarity go to the common pool. Every mod
            // item and every rarer vanilla item goes to rest.
            boolean vanilla = key != null && "minecraft".equals(key.m_135827_());
            if (vanilla && new ItemStack(item).m_41791_() == Rarity.COMMON) common.add(item);
            else others.add(item);
        }
        // The signature is stored last. If the scan throws, it is retried on the next call.
        commonVanilla = common;
        rest = others;
        signature = sig;
    }

    /** Eligible vanilla-common pool size (post-filter). */
    public static synchronized int commonCount() {
        ensureBuilt();
        return commonVanilla.size();
    }

    /** Eligible rest pool size (post-filter). */
    public static synchronized int restCount() {
        ensureBuilt();
        return rest.size();
    }

    /**
     * Roll a random eligible item. Returns null only if both pools are empty.
     */
    public static synchronized Item pick(RandomSource rand) {
        ensureBuilt();
        List<Item> pool;
        // If either pool is empty, the other is used and the configured chance is ignored.
        if (commonVanilla.isEmpty()) {
            pool = rest;
        } else if (rest.isEmpty()) {
            pool = commonVanilla;
        } else {
            pool = rand.m_188500_() < ModConfigs.vanillaCommonChance ? commonVanilla : rest;
        }
        // This returns null only when both pools are empty, and callers must handle that.
        return pool.isEmpty() ? null : pool.get(rand.m_188503_(pool.size()));
    }
}
