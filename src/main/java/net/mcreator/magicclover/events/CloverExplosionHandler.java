/*
 * Empties the explosion's affected-block list when the badLuckNoBlockDamage config switch is on
 * and the exploding entity's persistent data returns true for the magic_clover_noblockdamage key
 * through m_128471_.
 */
package net.mcreator.magicclover.events;

import net.mcreator.magicclover.config.ModConfigs;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "magic_clover")
public class CloverExplosionHandler {

    /**
     * Exact key the exploder's persistent data must hold for the list to be cleared.
     */
    private static final String CLOVER_NO_BLOCK_DAMAGE_FLAG = "magic_clover_noblockdamage";

    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        if (!ModConfigs.badLuckNoBlockDamage) return;
        Entity exploder = event.getExplosion().getExploder();
        if (exploder != null && exploder.getPersistentData().m_128471_(CLOVER_NO_BLOCK_DAMAGE_FLAG)) {
            // Remove all destroyed blocks (no block damage & no drops)
            event.getAffectedBlocks().clear();
        }
    }
}
