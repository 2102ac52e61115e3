/*
 * Tracks a streak of consecutive clover purchases for each wandering trader, kept in that trader's
 * persistent data. A clover purchase is one whose offer's m_45368_ stack is the four-leaf clover.
 * When the streak reaches wanderingCooldownAfterCount, the trader is marked locked and the used
 * offer is adjusted. Any other purchase sets the streak to zero and, if the trader is locked,
 * replaces the first clover offer with a newly built one and clears the lock. Nothing happens
 * unless wanderingCooldownAfter is on.
 */
package net.mcreator.magicclover.events;

import net.mcreator.magicclover.config.ModConfigs;
import net.mcreator.magicclover.init.ModItems;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "magic_clover")
public class CloverTradeCooldownHandler {

    private static final String KEY_LOCKED = "magic_clover_offer_locked";
    private static final String KEY_COUNT  = "magic_clover_consecutive_buys";

    @SubscribeEvent
    public static void onTrade(TradeWithVillagerEvent event) {
        if (!ModConfigs.wanderingCooldownAfter) return;

        AbstractVillager villager = event.getAbstractVillager();
        if (!(villager instanceof WanderingTrader)) return;

        MerchantOffer used = event.getMerchantOffer();
        MerchantOffers all = villager.m_6616_();
        if (used == null || all == null) return;

        boolean usedClover = used.m_45368_().m_150930_(ModItems.FOUR_LEAF_CLOVER.get());

        if (usedClover) {
            // Count consecutive clover purchases
            int count = villager.getPersistentData().m_128451_(KEY_COUNT) + 1;
            villager.getPersistentData().m_128405_(KEY_COUNT, count);

            // Once threshold reached, lock this clover offer at the configured lock price
            if (count >= ModConfigs.wanderingCooldownAfterCount) {
                villager.getPersistentData().m_128379_(KEY_LOCKED, true);
                // m_45359_ receives wanderingLockPrice minus m_45352_().m_41613_(); a lock price
                // of 20 with a value of 5 there passes 15.
                used.m_45359_(ModConfigs.wanderingLockPrice - used.m_45352_().m_41613_());
            }
        } else {
            // A non-clover purchase breaks the streak and, if locked, unlocks the clover offer
            if (villager.getPersistentData().m_128471_(KEY_LOCKED)) {
                // Replace the first clover offer with a copy built from its own values
                for (int i = 0; i < all.size(); i++) {
                    MerchantOffer o = all.get(i);
                    if (o.m_45368_().m_150930_(ModItems.FOUR_LEAF_CLOVER.get())) {
                        MerchantOffer fresh = new MerchantOffer(
                                o.m_45352_(), o.m_45364_(), o.m_45368_(),
                                o.m_45371_(), o.m_45373_(), o.m_45379_(), o.m_45378_());
                        // Only the first matching index is replaced; the break leaves any later
                        // clover offers as they are.
                        all.set(i, fresh);
                        break;
                    }
                }
                villager.getPersistentData().m_128379_(KEY_LOCKED, false);
                villager.getPersistentData().m_128405_(KEY_COUNT, 0);
            } else {
                // reset streak on other purchases
                villager.getPersistentData().m_128405_(KEY_COUNT, 0);
            }
        }
    }
}
