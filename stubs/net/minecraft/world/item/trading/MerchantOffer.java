// Stand-in for Minecraft: one trade, its price, result and uses.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;
    private int specialPriceDiff;

    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, ItemStack.EMPTY, result, 0, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int uses, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.costB = costB;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack m_45352_() { return baseCostA; }

    /** The price paid: the base cost plus the special price difference, from 1 to the stack size. */
    public ItemStack getCostA() {
        ItemStack cost = baseCostA.m_41777_();
        // Leaves out demand, which Minecraft adds as base count times demand times price
        // multiplier. Here a base of 10 with a difference of -3 costs 7.
        cost.setCount(Math.max(1, Math.min(cost.getMaxStackSize(), baseCostA.m_41613_() + specialPriceDiff)));
        return cost;
    }

    public ItemStack m_45364_() { return costB; }

    public ItemStack m_45368_() { return result; }

    public int m_45371_() { return uses; }

    public int m_45373_() { return maxUses; }

    public int m_45379_() { return xp; }

    public float m_45378_() { return priceMultiplier; }

    public void m_45359_(int diff) { specialPriceDiff = diff; }

    public boolean isOutOfStock() { return uses >= maxUses; }

    public void increaseUses() { uses++; }
}
