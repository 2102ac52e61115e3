// Stand-in for Minecraft: the game's registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    /**
     * Unknown ids give null here; Minecraft's gives air.
     */
    public static final Registry<Block> BLOCK = Registry.byKey(Registries.f_256747_);
    public static final Registry<Item> f_257033_ = Registry.byKey(Registries.ITEM);

    private BuiltInRegistries() {}
}
