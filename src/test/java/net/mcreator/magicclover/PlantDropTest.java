/*
 * Tests how breaking a clover plant drops a clover, along two paths. The first test runs the whole
 * server through ServerRun. The others run in this JVM on directly built ServerLevel, event and
 * loot objects, which is why registerTheClover first registers the items on a fresh mod bus and
 * tags grass with CLOVER_PLANTS. The in-process tests call GrassDropHandler's break and tick
 * handlers directly and decode GrassDropLootModifier from JSON. They set the static
 * ModConfigs.grassDropChance themselves.
 */
package net.mcreator.magicclover;

import static net.mcreator.magicclover.ServerRun.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.mcreator.magicclover.config.ModConfigs;
import net.mcreator.magicclover.events.GrassDropHandler;
import net.mcreator.magicclover.init.ModItems;
import net.mcreator.magicclover.loot.GrassDropLootModifier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.registries.RegisterEvent;

class PlantDropTest {
    private static final String CLOVER_DROP = "[world] spawned minecraft:item 1 magic_clover:four_leaf_clover";

    @TempDir
    Path dir;

    @Test
    void breakingATaggedPlantDropsOneCloverByItsBlocksChance() throws Exception {
        // Grass and small dripleaf drop at 100%, while big dripleaf at 0% and untagged stone do
        // not. The creative break of grass drops nothing, so exactly 2 clovers appear.
        String out = ServerRun.run(dir, "[drops]\ngrassPercent = 100\nbigDripleafPercent = 0\nsmallDripleafPercent = 100\n",
                "break minecraft:grass", "wait 2", "break minecraft:big_dripleaf", "break minecraft:small_dripleaf", "break minecraft:stone",
                "gamemode creative", "break minecraft:grass", "wait 2");
        assertEquals(2, count(out, CLOVER_DROP), out);
    }

    /**
     * Runs once for the class. Registering ModItems makes FOUR_LEAF_CLOVER resolvable, and the tag
     * makes grass count as a clover plant for the in-process tests.
     */
    @BeforeAll
    static void registerTheClover() {
        EventBus modBus = new EventBus();
        ModItems.ITEMS.register(modBus);
        modBus.post(new RegisterEvent(Registries.ITEM));
        Blocks.GRASS.tags.add(GrassDropLootModifier.CLOVER_PLANTS);
    }

    @Test
    void theTickHandlerRollsOnlyForABreakTheModifierMissedAndOnlyOnceTheBlockIsGone() {
        // A chance of 1.0 makes every roll hit, so the drop count depends only on which breaks
        // qualify.
        ModConfigs.grassDropChance = 1.0;
        ServerLevel level = new ServerLevel();
        GrassDropHandler handler = new GrassDropHandler();
        BlockPos still = new BlockPos(0, 64, 0), gone = new BlockPos(2, 64, 0);
        // Both positions hold grass when their break event is posted.
        for (BlockPos pos : new BlockPos[] {still, gone}) {
            level.setBlock(pos, Blocks.GRASS.defaultBlockState());
            handler.onBlockBreak(new BlockEvent.BreakEvent(level, pos, Blocks.GRASS.defaultBlockState(), null));
        }
        // Only gone turns to air; still keeps its grass, as if the break there never went through.
        level.setBlock(gone, Blocks.AIR.defaultBlockState());
        // A START tick must not roll yet.
        handler.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        assertTrue(level.entities.isEmpty());
        // The END tick rolls once, and only for gone.
        handler.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertEquals(1, level.entities.size());
        ItemEntity drop = (ItemEntity) level.entities.get(0);
        // The one drop must be the clover item.
        assertTrue(drop.getItem().m_150930_(ModItems.FOUR_LEAF_CLOVER.get()) && drop.m_20185_() == 2.5);
    }

    @Test
    void theModifierDecodesFromJsonAndAMissingFieldIsAnError() {
        // use_config false makes the modifier use fallback_chance. The config chance is set to 0,
        // so a drop can only come from the fallback of 1.0.
        GrassDropLootModifier fallback = GrassDropLootModifier.CODEC.parse(
                JsonParser.parseString("{\"conditions\": [], \"use_config\": false, \"fallback_chance\": 1.0}"));
        ModConfigs.grassDropChance = 0;
        ServerLevel level = new ServerLevel();
        // The context carries the broken block's state as grass.
        LootContext context = new LootContext(level, level.f_46441_, Map.of(LootContextParams.f_81461_, Blocks.GRASS.defaultBlockState()));
        // Applied to an empty loot list, the modifier adds one item.
        assertEquals(1, fallback.apply(new ObjectArrayList<>(), context).size());
        // Even with use_config true, a missing fallback_chance fails decoding, and the message
        // names the field.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> GrassDropLootModifier.CODEC.parse(JsonParser.parseString("{\"conditions\": [], \"use_config\": true}")));
        assertTrue(e.getMessage().contains("fallback_chance"), e.getMessage());
    }
}
