// Stand-in for Forge: Forge's names for the registries.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.loot.IGlobalLootModifier;

/**
 * Only ITEMS and the loot-modifier serializer key; Forge names many more registries.
 */
public final class ForgeRegistries {
    public static final Registry<Item> ITEMS = BuiltInRegistries.f_257033_;

    private ForgeRegistries() {}

    public static final class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.createRegistryKey("forge:global_loot_modifier_serializers");

        private Keys() {}
    }
}
