// Stand-in for Minecraft: a wandering trader whose offers come from the given listings.
package net.minecraft.world.entity.npc;

import java.util.List;

import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

public class WanderingTrader extends AbstractVillager {
    public WanderingTrader(Level level, List<VillagerTrades.ItemListing> listings) {
        super("minecraft:wandering_trader", level);
        for (VillagerTrades.ItemListing listing : listings) {
            MerchantOffer offer = listing.m_213663_(this, m_217043_());
            if (offer != null) m_6616_().add(offer);
        }
    }
}
