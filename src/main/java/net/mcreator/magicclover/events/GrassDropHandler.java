/*
 * Gives broken clover plants a delayed chance to drop a four-leaf clover. onBlockBreak queues a
 * Pending record for each qualifying break on a server level, and onServerTick drains the queue in
 * the END phase and passes every record to resolve. resolve drops nothing when m_46749_ fails for
 * the position, when GrassDropLootModifier.wasRolled reports the break, when the same block is
 * back, or when the block's chance is zero or less. Otherwise it rolls once and may spawn one
 * clover at the block centre.
 */
package net.mcreator.magicclover.events;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.mcreator.magicclover.init.ModItems;
import net.mcreator.magicclover.loot.GrassDropLootModifier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Queue drops during BreakEvent; resolve after the block is actually removed (end of tick).
 */
public class GrassDropHandler {

    /**
     * tick holds m_46467_ at break time and is handed to wasRolled during resolution.
     */
    private record Pending(ServerLevel level, BlockPos pos, Block block, long tick) {}

    private final List<Pending> pending = new ArrayList<>();

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (event.getPlayer() != null && event.getPlayer().m_7500_()) return;
        if (!event.getState().m_204336_(GrassDropLootModifier.CLOVER_PLANTS)) return;

        synchronized (pending) {
            pending.add(new Pending(level, event.getPos().m_7949_(), event.getState().m_60734_(), level.m_46467_()));
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        synchronized (pending) {
            if (pending.isEmpty()) return;
            Iterator<Pending> it = pending.iterator();
            while (it.hasNext()) {
                Pending p = it.next();
                // Each record is removed before it is resolved, so a resolve that returns early
                // never sees that record again.
                it.remove();
                resolve(p);
            }
        }
    }

    private static void resolve(Pending p) {
        ServerLevel level = p.level();
        BlockPos pos = p.pos();
        if (!level.m_46749_(pos)) return;

        if (GrassDropLootModifier.wasRolled(level, pos, p.tick())) return;

        // Don't drop if the same block is still there
        if (level.m_8055_(pos).m_60713_(p.block())) return;

        double chance = GrassDropLootModifier.resolveChanceByBlock(p.block());
        if (chance <= 0.0) return;

        // With a chance of 0.05, only values in [0, 0.05) drop, about one break in twenty.
        if (ThreadLocalRandom.current().nextDouble() < chance) {
            ItemEntity drop = new ItemEntity(level,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    new ItemStack(ModItems.FOUR_LEAF_CLOVER.get()));
            drop.m_32060_();
            level.m_7967_(drop);
        }
    }
}
