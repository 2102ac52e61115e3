// Stand-in for Minecraft: air, a floor block, grass and the dripleaf blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Blocks {
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block GRASS = register("grass");
    public static final Block f_152545_ = register("big_dripleaf");
    public static final Block f_152546_ = register("big_dripleaf_stem");
    public static final Block f_152547_ = register("small_dripleaf");

    private Blocks() {}

    /**
     * Blocks start in no tags, where Minecraft loads tags from data files.
     */
    private static Block register(String id) { return BuiltInRegistries.BLOCK.register(new ResourceLocation("minecraft", id), new Block()); }
}
