// Stand-in for Minecraft: the vanilla items the mod names, and a few ordinary ones of each rarity.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item f_41852_ = register("air", Rarity.COMMON);
    public static final Item f_41829_ = register("bedrock", Rarity.COMMON);
    public static final Item f_220187_ = register("reinforced_deepslate", Rarity.EPIC);
    public static final Item f_42007_ = register("spawner", Rarity.EPIC);
    public static final Item f_42101_ = register("end_portal_frame", Rarity.EPIC);
    public static final Item f_42116_ = register("command_block", Rarity.EPIC);
    public static final Item f_42127_ = register("barrier", Rarity.EPIC);
    public static final Item f_42256_ = register("repeating_command_block", Rarity.EPIC);
    public static final Item f_42257_ = register("chain_command_block", Rarity.EPIC);
    public static final Item f_42263_ = register("structure_void", Rarity.COMMON);
    public static final Item f_42352_ = register("structure_block", Rarity.EPIC);
    public static final Item f_42353_ = register("jigsaw", Rarity.EPIC);
    public static final Item f_151033_ = register("light", Rarity.COMMON);
    public static final Item f_42657_ = register("command_block_minecart", Rarity.EPIC);
    public static final Item f_42750_ = register("knowledge_book", Rarity.EPIC);
    public static final Item f_42751_ = register("debug_stick", Rarity.EPIC);
    public static final Item f_42418_ = register("netherite_ingot", Rarity.COMMON);
    public static final Item EMERALD = register("emerald", Rarity.COMMON);
    public static final Item APPLE = register("apple", Rarity.COMMON);
    public static final Item DIAMOND = register("diamond", Rarity.COMMON);
    public static final Item STICK = register("stick", Rarity.COMMON);
    public static final Item NETHER_STAR = register("nether_star", Rarity.UNCOMMON);
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", Rarity.UNCOMMON);
    public static final Item GOLDEN_APPLE = register("golden_apple", Rarity.RARE);
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", Rarity.EPIC);

    private Items() {}

    private static Item register(String id, Rarity rarity) {
        // Every item gets a stack size of 64 and is a plain Item. In Minecraft, the totem, the
        // knowledge book, the debug stick and the command block minecart stack only to 1, and the
        // block entries are block items.
        return BuiltInRegistries.f_257033_.register(new ResourceLocation("minecraft", id), new Item(new Item.Properties().m_41497_(rarity)));
    }
}
