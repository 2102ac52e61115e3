/*
 * Adds a four-leaf clover listing to the wandering trader's generic trade pool when
 * wanderingEnabled is set. Each time the listing is asked for an offer, it either returns null,
 * skipping the trade, or builds a one-clover offer whose emerald-item cost and use limit come from
 * ModConfigs.
 */
package net.mcreator.magicclover.events;

import net.mcreator.magicclover.config.ModConfigs;
import net.mcreator.magicclover.init.ModItems;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "magic_clover")
public class WandererTradeHandler {

    private static class CloverListing implements VillagerTrades.ItemListing {
        @Override
        public MerchantOffer m_213663_(Entity trader, RandomSource rand) {
            if (rand.m_188500_() >= ModConfigs.wanderingChance) return null;
            int min = Math.max(1, ModConfigs.wanderingCostMin);
            // The bounds are clamped so min is at least 1 and max is never below min; a configured
            // min of 3 and max of 1 both become 3.
            int max = Math.max(min, ModConfigs.wanderingCostMax);
            int cost = min + rand.m_188503_(max - min + 1);

            ItemStack price = new ItemStack(Items.f_42418_, cost);
            ItemStack result = new ItemStack(ModItems.FOUR_LEAF_CLOVER.get(), 1);

            // Unlimited mode uses 32767 uses; otherwise wanderingMaxUses is raised to at least 1.
            int maxUsesForOffer = ModConfigs.wanderingUnlimitedPurchases ? 32767 : Math.max(1, ModConfigs.wanderingMaxUses);
            return new MerchantOffer(price, result, maxUsesForOffer, 1, 0.0f);
        }
    }

    @SubscribeEvent
    public static void onWandererTrades(WandererTradesEvent event) {
        if (!ModConfigs.wanderingEnabled) return;
        event.getGenericTrades().add(new CloverListing());
    }
}
