// Stand-in for Minecraft: blocks by position (absent = air), entities, game time and explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

public class Level {
    /**
     * Fixed at false, so every level here acts as the server side.
     */
    public final boolean f_46443_ = false;
    public final RandomSource f_46441_ = new RandomSource();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    protected Level(ResourceLocation dimension) {
        this.dimension = new ResourceKey<>(new ResourceLocation("minecraft", "dimension"), dimension);
    }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public long m_46467_() { return gameTime; }

    /** Positions within the build height are loaded. */
    public boolean m_46749_(BlockPos pos) { return pos.y() >= -64 && pos.y() < 320; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public void setBlock(BlockPos pos, BlockState state) {
        if (state.m_60713_(Blocks.AIR)) blocks.remove(pos);
        else blocks.put(pos, state);
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        System.out.println("[world] spawned " + entity.type + (entity instanceof ItemEntity item ? " " + item.getItem() : ""));
        return true;
    }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) if (!entity.removed) entity.tick();
        entities.removeIf(e -> e.removed);
    }

    /** Lists the blocks within 3 blocks of the exploder, lets Forge's Detonate event change the list, then removes what is left. */
    public void explode(Entity exploder) {
        // Unlike Minecraft, there are no rays, block resistance, entity damage or Start event, and
        // only stored blocks count.
        Explosion explosion = new Explosion(exploder);
        blocks.keySet().stream().filter(p -> Math.pow(p.x() + 0.5 - exploder.m_20185_(), 2) + Math.pow(p.y() + 0.5 - exploder.m_20186_(), 2)
                + Math.pow(p.z() + 0.5 - exploder.m_20189_(), 2) <= 9).forEach(explosion.getToBlow()::add);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(explosion));
        explosion.getToBlow().forEach(blocks::remove);
        System.out.println("[world] explosion of " + exploder.type + " destroyed " + explosion.getToBlow().size() + " blocks");
    }
}
