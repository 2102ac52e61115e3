/*
 * Adds one four-leaf clover to the loot of blocks in the clover_plants tag, with a chance taken
 * either from per-block config or from a fixed fallback in the modifier's JSON. Every qualifying
 * roll records the game time for its dimension and position in a static map, whether or not a
 * clover drops. Other code can then ask through wasRolled whether a position rolled recently. The
 * codec reads the two settings, and the deferred register publishes that codec under "grass_drop".
 */
package net.mcreator.magicclover.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.mcreator.magicclover.config.ModConfigs;
import net.mcreator.magicclover.init.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GrassDropLootModifier extends LootModifier {

    /**
     * The tag decides which blocks take part at all; any other block's loot passes through
     * unchanged.
     */
    public static final TagKey<Block> CLOVER_PLANTS = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("magic_clover", "clover_plants"));

    private final boolean useConfig;
    private final double fallbackChance;

    /**
     * Both fields use fieldOf, so a JSON file that lacks either one fails to decode.
     */
    public static final Codec<GrassDropLootModifier> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst)
            .and(Codec.BOOL.fieldOf("use_config").forGetter(m -> m.useConfig))
            .and(Codec.DOUBLE.fieldOf("fallback_chance").forGetter(m -> m.fallbackChance))
            .apply(inst, GrassDropLootModifier::new));

    protected GrassDropLootModifier(LootItemCondition[] conditions, boolean useConfig, double fallbackChance) {
        super(conditions);
        this.useConfig = useConfig;
        this.fallbackChance = fallbackChance;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() { return CODEC; }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        BlockState state = context.m_78953_(LootContextParams.f_81461_);
        // Loot with no block state, such as loot that does not come from a broken block, is
        // returned untouched.
        if (state == null) return generatedLoot;
        if (!state.m_204336_(CLOVER_PLANTS)) return generatedLoot;

        Vec3 origin = context.m_78953_(LootContextParams.f_81460_);
        // The roll is recorded before the chance check, so wasRolled reports attempts, including
        // those where p is zero.
        if (origin != null) {
            markRolled(context.m_78952_(), BlockPos.m_274446_(origin));
        }

        // With use_config true the chance depends on the block; otherwise fallback_chance applies
        // to every tagged block.
        double p = this.useConfig ? resolveChanceByBlock(state.m_60734_()) : this.fallbackChance;
        if (p <= 0.0) return generatedLoot;
        // The draw is in [0, 1), so p = 0.02 gives a 2% drop and any p of 1 or more always drops.
        if (context.m_230907_().m_188500_() < p) {
            generatedLoot.add(new ItemStack(ModItems.FOUR_LEAF_CLOVER.get()));
        }
        return generatedLoot;
    }

    // Game time at which each block position (per dimension) last rolled for a clover
    private static final Map<String, Long> ROLLED = new ConcurrentHashMap<>();
    /**
     * The dimension id is joined to the packed position, so the same coordinates in two dimensions
     * give different keys.
     */
    private static String key(ServerLevel level, BlockPos pos) {
        return level.m_46472_().m_135782_().toString() + "|" + pos.m_121878_();
    }
    /**
     * A later roll at the same spot overwrites the earlier time. Pruning starts only above 512
     * entries and then drops entries more than 40 ticks older than this level's time: with now =
     * 1000, an entry at 950 goes and one at 970 stays.
     */
    private static void markRolled(ServerLevel level, BlockPos pos) {
        long now = level.m_46467_();
        ROLLED.put(key(level, pos), now);
        if (ROLLED.size() > 512) {
            ROLLED.values().removeIf(t -> now - t > 40L);
        }
    }
    /**
     * This is true only if the position's latest recorded roll happened at or after sinceTick.
     */
    public static boolean wasRolled(ServerLevel level, BlockPos pos, long sinceTick) {
        Long t = ROLLED.get(key(level, pos));
        return t != null && t >= sinceTick;
    }

    /**
     * Blocks f_152545_ and f_152546_ use bigDripleafChance, f_152547_ uses smallDripleafChance,
     * and every other block falls back to grassDropChance.
     */
    public static double resolveChanceByBlock(Block b) {
        if (b == Blocks.f_152545_ || b == Blocks.f_152546_) {
            return ModConfigs.bigDripleafChance;
        } else if (b == Blocks.f_152547_) {
            return ModConfigs.smallDripleafChance;
        } else {
            return ModConfigs.grassDropChance;
        }
    }

    /**
     * Forge deferred registers take effect only once the register is attached to the mod event
     * bus.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> GLM_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "magic_clover");
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> GRASS_DROP = GLM_SERIALIZERS.register("grass_drop", () -> CODEC);
}
