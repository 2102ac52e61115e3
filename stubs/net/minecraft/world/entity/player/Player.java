// Stand-in for Minecraft: a player with 36 inventory slots; slot 0 is the main hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final ItemStack[] inventory = new ItemStack[36];
    private final GameProfile profile;
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level, GameProfile profile) {
        super("minecraft:player", level, 1.62);
        this.profile = profile;
        Arrays.fill(inventory, ItemStack.EMPTY);
    }

    /**
     * The off hand always gives EMPTY and the main hand is fixed at slot 0, unlike Minecraft,
     * which reads the off-hand slot and the selected hotbar slot.
     */
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory[0] : ItemStack.EMPTY; }

    public Abilities m_150110_() { return abilities; }

    public ItemCooldowns m_36335_() { return cooldowns; }

    public boolean m_7500_() { return abilities.f_35937_; }

    public GameProfile m_36316_() { return profile; }

    public void m_5661_(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
    }

    /** Fills stacks of the same item first, then empty slots; what does not fit stays in the given stack. */
    public boolean m_36356_(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < inventory.length && !stack.isEmpty(); i++) {
                ItemStack slot = inventory[i];
                if (pass == 0 ? slot.isEmpty() || slot.getItem() != stack.getItem() : !slot.isEmpty()) continue;
                if (slot.isEmpty()) inventory[i] = slot = new ItemStack(stack.getItem(), 0);
                int moved = Math.min(stack.getMaxStackSize() - slot.m_41613_(), stack.m_41613_());
                slot.setCount(slot.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        return stack.isEmpty();
    }
}
