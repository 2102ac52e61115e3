/*
 * Declares a deferred register of creative mode tabs under the magic_clover namespace with one
 * tab. The tab's title is a translation key, and both its icon and its single listed entry are the
 * four-leaf clover. register must be given the mod event bus for the tab to be added.
 */
package net.mcreator.magicclover.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "magic_clover");

    public static final RegistryObject<CreativeModeTab> MAGIC_CLOVER_TAB =
            TABS.register("magic_clover_tab", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.magic_clover.magic_clover_tab"))
                    .m_257737_(() -> new ItemStack(ModItems.FOUR_LEAF_CLOVER.get()))
                    .m_257501_((params, output) -> {
                        output.m_246326_(ModItems.FOUR_LEAF_CLOVER.get());
                    })
                    .m_257652_()
            );

    public static void register(IEventBus modBus) {
        TABS.register(modBus);
    }
}
