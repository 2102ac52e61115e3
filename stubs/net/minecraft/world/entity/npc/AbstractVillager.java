// Stand-in for Minecraft: a merchant with its offers.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class AbstractVillager extends LivingEntity {
    private final MerchantOffers offers = new MerchantOffers();

    protected AbstractVillager(String type, Level level) { super(type, level, 1.62); }

    /**
     * Starts empty, where Minecraft's version fills in the trades on first request.
     */
    public MerchantOffers m_6616_() { return offers; }
}
