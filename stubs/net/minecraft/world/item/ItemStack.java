// Stand-in for Minecraft: a count of one item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.f_41852_, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public Item getItem() { return item; }

    public int m_41613_() { return count; }

    public void setCount(int count) { this.count = count; }

    public int getMaxStackSize() { return item.maxStackSize; }

    public boolean isEmpty() { return item == Items.f_41852_ || count <= 0; }

    /**
     * Gives the item's rarity unchanged, where Minecraft raises it for enchanted stacks.
     */
    public Rarity m_41791_() { return item.rarity; }

    public ItemStack m_41777_() { return new ItemStack(item, count); }

    public void m_41774_(int amount) { count -= amount; }

    public Component m_41786_() { return Component.m_237115_(item.getDescriptionId()); }

    public boolean m_150930_(Item other) { return item == other; }

    @Override
    public String toString() { return count + " " + item; }
}
