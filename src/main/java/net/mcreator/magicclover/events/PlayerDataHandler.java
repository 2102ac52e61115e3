/*
 * When a player entity is cloned, copies the non-empty magic_clover compound from the old entity's
 * persistent data onto the new entity, so that data is carried across the clone.
 */
package net.mcreator.magicclover.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerDataHandler {

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        CompoundTag oldTag = event.getOriginal().getPersistentData().m_128469_("magic_clover");
        if (!oldTag.m_128456_()) {
            event.getEntity().getPersistentData().m_128365_("magic_clover", oldTag.m_6426_());
        }
    }
}
