/*
 * Holds the mod's item register under the magic_clover namespace with one entry, four_leaf_clover,
 * built as a FourLeafCloverItem with m_41487_(64) and Rarity.RARE.
 */
package net.mcreator.magicclover.init;

import net.mcreator.magicclover.item.FourLeafCloverItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "magic_clover");

    /**
     * The trade, drop and creative tab code all obtain the clover through FOUR_LEAF_CLOVER.get().
     */
    public static final RegistryObject<Item> FOUR_LEAF_CLOVER =
            ITEMS.register("four_leaf_clover", () ->
                    new FourLeafCloverItem(new Item.Properties()
                            .m_41487_(64)
                            .m_41497_(Rarity.RARE))
            );
}
