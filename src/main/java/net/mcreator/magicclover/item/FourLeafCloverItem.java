/*
 * Handles a right-click with the clover by rolling either a bad outcome or a random item drop at a
 * point in front of the player. The work runs only when level.f_46443_ is false, which keeps
 * spawning, stats and consumption to one side. Each use counts a stat and grants an advancement,
 * then picks a roll mode from config, which a per-player persistent tag can override. Bad outcomes
 * (primed TNT or a creeper) return early. Otherwise RollPool supplies an item that is thrown along
 * the look direction. Chat feedback is shown unless the player's "textscreen" flag turns it off.
 */
package net.mcreator.magicclover.item;

import java.util.List;
import java.util.Set;

import net.mcreator.magicclover.advancement.CloverAdvancements;
import net.mcreator.magicclover.config.ModConfigs;
import net.mcreator.magicclover.util.CloverStats;
import net.mcreator.magicclover.util.RollPool;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FourLeafCloverItem extends Item {

    private static final Set<Item> BLACKLIST = Set.of(
            Items.f_42127_, Items.f_42751_, Items.f_42116_, Items.f_42256_, Items.f_42257_, Items.f_42352_,
            Items.f_42263_, Items.f_42353_, Items.f_151033_, Items.f_42657_, Items.f_41829_,
            Items.f_220187_, Items.f_42101_, Items.f_42007_, Items.f_42750_
    );

    private static final String CLOVER_NO_BLOCK_DAMAGE_FLAG = "magic_clover_noblockdamage";

    public FourLeafCloverItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_) return InteractionResultHolder.m_19092_(stack, true);

        RandomSource rand = player.m_217043_();
        Vec3 lookVec = player.m_20154_();
        // The spawn point sits dropDistance blocks along the horizontal part of the look vector,
        // so with x = 10, look x = 0.5 and dropDistance = 2, dx is 11; the height is 0.3 below
        // m_20188_.
        double dx = player.m_20185_() + lookVec.f_82479_ * ModConfigs.dropDistance;
        double dy = player.m_20188_() - 0.3D;
        double dz = player.m_20189_() + lookVec.f_82481_ * ModConfigs.dropDistance;

        if (player instanceof ServerPlayer serverPlayer) {
            CloverAdvancements.award(serverPlayer, "used_clover");
            CloverStats.inc(serverPlayer, CloverStats.USED);
        }

        // The configured mode is the default; a non-empty "roll_override" string naming a RollMode
        // constant replaces it for this player, and an unknown name is swallowed so the configured
        // mode stays.
        ModConfigs.RollMode mode = ModConfigs.rollMode;
        if (player instanceof ServerPlayer serverPlayer) {
            CompoundTag tag = serverPlayer.getPersistentData().m_128469_("magic_clover");
            String overrideName = tag.m_128461_("roll_override");
            if (!overrideName.isEmpty()) {
                try { mode = ModConfigs.RollMode.valueOf(overrideName); } catch (IllegalArgumentException ignored) {}
            }
        }

        // Bad luck is rolled only when it is enabled and the mode is not LUCKY_ONLY; otherwise
        // control falls straight through to the item roll.
        if (ModConfigs.badLuckEnabled && mode != ModConfigs.RollMode.LUCKY_ONLY) {
            boolean bad = false;
            boolean spawnTnt = false;

            if (mode == ModConfigs.RollMode.BAD_ONLY) {
                // Always unlucky: choose TNT or creeper weighted by their configured chances
                bad = true;
                // With TNT 0.1 and creeper 0.3 the sum is 0.4, and pick falls in [0, 0.4), so TNT
                // wins when pick ≤ 0.1, that is 25% of the time; with both chances at zero TNT is
                // always chosen.
                double sum = ModConfigs.badLuckTntChance + ModConfigs.badLuckCreeperChance;
                double pick = sum > 0.0D ? rand.m_188500_() * sum : 0.0D;
                spawnTnt = sum == 0.0D || pick <= ModConfigs.badLuckTntChance;
            } else {
                // One roll in [0, 1) covers both bad bands: with TNT 0.05 and creeper 0.1, a roll
                // below 0.05 is TNT, from 0.05 up to 0.15 is a creeper, and anything else is
                // lucky, so chances summing to 1 or more leave no lucky outcome.
                double roll = rand.m_188500_();
                if (roll < ModConfigs.badLuckTntChance) { bad = true; spawnTnt = true; }
                else if (roll < ModConfigs.badLuckTntChance + ModConfigs.badLuckCreeperChance) { bad = true; spawnTnt = false; }
            }

            if (bad) {
                if (spawnTnt) {
                    if (level instanceof ServerLevel sl) {
                        PrimedTnt tnt = new PrimedTnt(sl, dx, dy, dz, player);
                        tnt.m_32085_(ModConfigs.badLuckTntFuseTicks);
                        // The flag is written into the TNT's persistent data, so the spawned
                        // entity itself carries the no-block-damage choice.
                        if (ModConfigs.badLuckNoBlockDamage) tnt.getPersistentData().m_128379_(CLOVER_NO_BLOCK_DAMAGE_FLAG, true);
                        sl.m_7967_(tnt);
                    }
                    // One clover is used up only when consumeClover is on and the player's
                    // f_35937_ ability is off.
                    if (!player.m_150110_().f_35937_ && ModConfigs.consumeClover) stack.m_41774_(1);
                    if (player instanceof ServerPlayer serverPlayer) {
                        CloverStats.inc(serverPlayer, CloverStats.TNT);
                        CloverAdvancements.award(serverPlayer, "unlucky_tnt");
                    }
                    if(showTextscreen(player)) player.m_5661_(Component.m_237115_("text.magic_clover.unlucky_tnt").m_130940_(ChatFormatting.RED), true);
                    if (ModConfigs.useCooldownEnabled) player.m_36335_().m_41524_(this, ModConfigs.useCooldownTicks);
                    // Bad outcomes return early, so no loot is rolled, and each branch applies the
                    // cooldown itself because the one at the end is never reached.
                    return InteractionResultHolder.m_19092_(stack, false);
                } else {
                    if (level instanceof ServerLevel sl) {
                        // Creation can yield null, and then nothing spawns, but the clover is
                        // still consumed and the creeper stat and advancement are still given.
                        Creeper creeper = EntityType.f_20558_.m_20615_(sl);
                        if (creeper != null) {
                            // The creeper faces a random yaw between 0 and 360 degrees with zero
                            // pitch.
                            creeper.m_7678_(dx, dy, dz, sl.f_46441_.m_188501_() * 360.0F, 0.0F);
                            if (ModConfigs.badLuckCreeperIgnite) creeper.m_32312_();
                            if (ModConfigs.badLuckNoBlockDamage) creeper.getPersistentData().m_128379_(CLOVER_NO_BLOCK_DAMAGE_FLAG, true);
                            sl.m_7967_(creeper);
                        }
                    }
                    if (!player.m_150110_().f_35937_ && ModConfigs.consumeClover) stack.m_41774_(1);
                    if (player instanceof ServerPlayer serverPlayer) {
                        CloverStats.inc(serverPlayer, CloverStats.CREEPER);
                        CloverAdvancements.award(serverPlayer, "unlucky_creeper");
                    }
                    if(showTextscreen(player)) player.m_5661_(Component.m_237115_("text.magic_clover.unlucky_creeper").m_130940_(ChatFormatting.DARK_GREEN), true);
                    if (ModConfigs.useCooldownEnabled) player.m_36335_().m_41524_(this, ModConfigs.useCooldownTicks);
                    return InteractionResultHolder.m_19092_(stack, false);
                }
            }
        }

        // A null pick skips the drop, consumption, the lucky stat and the message, yet the
        // cooldown below still applies.
        Item rolled = RollPool.pick(rand);
        if (rolled != null) {
            ItemStack drop = new ItemStack(rolled, 1);
            ItemEntity itemEntity = new ItemEntity(level, dx, dy, dz, drop.m_41777_());
            // The pickup delay stops the item being grabbed at once, and the velocity is the look
            // vector scaled by dropSpeed, so it flies the way the player faces.
            itemEntity.m_32010_(ModConfigs.pickupDelayTicks);
            itemEntity.m_20256_(lookVec.m_82490_(ModConfigs.dropSpeed));
            level.m_7967_(itemEntity);

            if (!player.m_150110_().f_35937_ && ModConfigs.consumeClover) {
                stack.m_41774_(1);
            }
            if (player instanceof ServerPlayer serverPlayer) {
                CloverStats.inc(serverPlayer, CloverStats.LUCKY);
            }
            // The message takes the dropped item's name as its argument.
            if(showTextscreen(player)) player.m_5661_(Component.m_237110_("text.magic_clover.rolled", drop.m_41786_()).m_130940_(ChatFormatting.GREEN), true);
        }

        if (ModConfigs.useCooldownEnabled) player.m_36335_().m_41524_(this, ModConfigs.useCooldownTicks);
        return InteractionResultHolder.m_19092_(stack, false);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.magic_clover.four_leaf_clover").m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
    }

    /**
     * Feedback is on by default: it is off only when the "textscreen" key exists and holds false.
     */
    private static boolean showTextscreen(Player player) {
        CompoundTag tag = player.getPersistentData().m_128469_("magic_clover");
        return !tag.m_128441_("textscreen") || tag.m_128471_("textscreen");
    }
}
