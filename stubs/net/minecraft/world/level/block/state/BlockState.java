// Stand-in for Minecraft: a block's state.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Holds no properties, unlike Minecraft's block states.
 */
public record BlockState(Block block) {
    public boolean m_204336_(TagKey<Block> tag) { return block.tags.contains(tag); }

    public Block m_60734_() { return block; }

    public boolean m_60713_(Block other) { return block == other; }
}
