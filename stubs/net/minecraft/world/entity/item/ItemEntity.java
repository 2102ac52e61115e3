// Stand-in for Minecraft: an item stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super("minecraft:item", level, 0.2125);
        m_7678_(x, y, z, 0, 0);
        this.item = item;
    }

    public ItemStack getItem() { return item; }

    public void m_32010_(int ticks) { pickupDelay = ticks; }

    public void m_32060_() { pickupDelay = 10; }

    /**
     * Only counts down the pickup delay, where Minecraft's item entity also moves and despawns.
     */
    @Override
    public void tick() { if (pickupDelay > 0) pickupDelay--; }
}
