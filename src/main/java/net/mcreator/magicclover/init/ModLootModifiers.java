/*
 * Attaches GrassDropLootModifier's GLM_SERIALIZERS deferred register to the event bus passed to
 * register.
 */
package net.mcreator.magicclover.init;

import net.mcreator.magicclover.loot.GrassDropLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;

public class ModLootModifiers {
    public static void register(IEventBus modBus) {
        GrassDropLootModifier.GLM_SERIALIZERS.register(modBus);
    }
}
