/*
 * Registers a Brigadier command tree under /clover, plus a separate /resetcloverstats command,
 * each time Forge fires its command-registration event. Each literal hands off to a private
 * helper. The helper acts on the executing player or on an optional player argument. It rolls
 * random items from RollPool into the world, gives clover items, writes per-player flags into a
 * "magic_clover" compound in persistent data, or prints values read from ModConfigs and
 * CloverStats. Roll, get and set are gated by isCreative, while the roulette setter and the stats
 * reset need permission level 2. Replies go through green for success and red for failure.
 */
package net.mcreator.magicclover.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Locale;
import java.util.Set;
import java.util.function.Function;

import net.mcreator.magicclover.config.ModConfigs;
import net.mcreator.magicclover.init.ModItems;
import net.mcreator.magicclover.util.CloverStats;
import net.mcreator.magicclover.util.RollPool;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "magic_clover", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CloverCommands {

    private CloverCommands() {}

    /**
     * Fixed set of fifteen vanilla items, built once when the class loads; Set.of throws on
     * duplicate entries, so listing one item twice would fail class initialization.
     */
    private static final Set<Item> HARD_BLACKLIST = Set.of(
            Items.f_42127_, Items.f_42751_, Items.f_42116_, Items.f_42256_, Items.f_42257_,
            Items.f_42352_, Items.f_42263_, Items.f_42353_, Items.f_151033_, Items.f_42657_,
            Items.f_41829_, Items.f_220187_, Items.f_42101_, Items.f_42007_, Items.f_42750_
    );

    // ─── Registration ─────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRegister(RegisterCommandsEvent event) {
        // Argument parsers enforce the ranges before any helper runs: roll n is 1 to 100 and get n
        // is 1 to 640, and a bare roll or get uses 1. The set branch stores the strings LUCKY_ONLY
        // or BAD_ONLY, and default removes the key. /magicclover is registered afterwards as a
        // redirect to the child named "clover", so it only resolves once the root has been
        // registered first; reordering those two calls would pass null to redirect.
        var dispatcher = event.getDispatcher();

        // ── /clover … (also available as /magicclover …, registered below) ──
        var root = Commands.m_82127_("clover");

        // /<root> roll [n]
        root.then(Commands.m_82127_("roll")
                .requires(CloverCommands::isCreative)
                .executes(ctx -> doRoll(
                        ctx.getSource(),
                        ctx.getSource().m_81375_(), 1))
                .then(Commands.m_82129_("n", IntegerArgumentType.integer(1, 100))
                        .executes(ctx -> doRoll(
                                ctx.getSource(),
                                ctx.getSource().m_81375_(),
                                IntegerArgumentType.getInteger(ctx, "n")))));

        // /<root> config  – show current config values
        root.then(Commands.m_82127_("config")
                .executes(ctx -> { showConfig(ctx.getSource()); return 1; }));

        // /<root> get [n] [player]
        root.then(Commands.m_82127_("get")
                .requires(CloverCommands::isCreative)
                .executes(ctx -> giveClovers(ctx.getSource(),
                        ctx.getSource().m_81375_(), 1))
                .then(Commands.m_82129_("n", IntegerArgumentType.integer(1, 640))
                        .executes(ctx -> giveClovers(ctx.getSource(),
                                ctx.getSource().m_81375_(),
                                IntegerArgumentType.getInteger(ctx, "n")))
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .executes(ctx -> giveClovers(ctx.getSource(),
                                        EntityArgument.m_91474_(ctx, "player"),
                                        IntegerArgumentType.getInteger(ctx, "n"))))));

        // /<root> set lucky|bad|default [player]
        root.then(Commands.m_82127_("set")
                .requires(CloverCommands::isCreative)
                .then(Commands.m_82127_("lucky")
                        .executes(ctx -> setOverride(ctx.getSource(),
                                ctx.getSource().m_81375_(), "LUCKY_ONLY"))
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .executes(ctx -> setOverride(ctx.getSource(),
                                        EntityArgument.m_91474_(ctx, "player"), "LUCKY_ONLY"))))
                .then(Commands.m_82127_("bad")
                        .executes(ctx -> setOverride(ctx.getSource(),
                                ctx.getSource().m_81375_(), "BAD_ONLY"))
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .executes(ctx -> setOverride(ctx.getSource(),
                                        EntityArgument.m_91474_(ctx, "player"), "BAD_ONLY"))))
                .then(Commands.m_82127_("default")
                        .executes(ctx -> clearOverride(ctx.getSource(),
                                ctx.getSource().m_81375_()))
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .executes(ctx -> clearOverride(ctx.getSource(),
                                        EntityArgument.m_91474_(ctx, "player"))))));

        // /<root> stats [player]
        root.then(Commands.m_82127_("stats")
                .executes(ctx -> {
                    // With no argument, stats reports on the executing player, obtained through
                    // m_81375_ on the source.
                    ServerPlayer self = ctx.getSource().m_81375_();
                    return showStats(ctx.getSource(), self);
                })
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(ctx -> {
                            // The stats literal has no requires check, so any source may look up
                            // any online player's counters.
                            ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                            return showStats(ctx.getSource(), target);
                        })));

        // /<root> roulette [0-100]   (show — anyone; set — OP)
        root.then(Commands.m_82127_("roulette")
                .executes(ctx -> { showRoulette(ctx.getSource()); return 1; })
                .then(Commands.m_82129_("percent", IntegerArgumentType.integer(0, 100))
                        .requires(src -> src.m_6761_(2))
                        .executes(ctx -> {
                            // The requires check sits on the argument node, not the roulette
                            // literal, so showing the split stays open to everyone and only
                            // setting it needs permission level 2.
                            int percent = IntegerArgumentType.getInteger(ctx, "percent");
                            ModConfigs.VANILLA_COMMON_PERCENT_V.set(percent);
                            // set only changes the in-memory config value; save writes it to the
                            // config file so the new split survives a restart.
                            ModConfigs.VANILLA_COMMON_PERCENT_V.save();
                            // Keeps the static fraction read by showRoulette and showConfig in
                            // step with the stored percentage, e.g. 25 becomes 0.25.
                            ModConfigs.vanillaCommonChance = percent / 100.0;
                            // The second share is derived rather than stored: 25 prints "25%
                            // common vanilla / 75% rare vanilla + modded".
                            green(ctx.getSource(), "Roulette: " + percent + "% common vanilla / "
                                    + (100 - percent) + "% rare vanilla + modded (saved to config).");
                            return 1;
                        })));

        // /<root> commands
        root.then(Commands.m_82127_("commands")
                .executes(ctx -> { help(ctx.getSource()); return 1; }));

        // /<root> textscreen on|off  – per-player flag for on-screen text
        root.then(Commands.m_82127_("textscreen")
                .then(Commands.m_82127_("on").executes(ctx -> {
                    ServerPlayer self = ctx.getSource().m_81375_();
                    // Same read-modify-write pattern as setOverride, so the boolean lands in the
                    // player's persistent compound even when "magic_clover" was absent.
                    CompoundTag tag = self.getPersistentData().m_128469_("magic_clover");
                    tag.m_128379_("textscreen", true);
                    self.getPersistentData().m_128365_("magic_clover", tag);
                    green(ctx.getSource(), "Text screen: ON");
                    return 1;
                }))
                .then(Commands.m_82127_("off").executes(ctx -> {
                    ServerPlayer self = ctx.getSource().m_81375_();
                    CompoundTag tag = self.getPersistentData().m_128469_("magic_clover");
                    tag.m_128379_("textscreen", false);
                    self.getPersistentData().m_128365_("magic_clover", tag);
                    green(ctx.getSource(), "Text screen: OFF");
                    return 1;
                })));

        // register /clover (with subcommands above)
        dispatcher.register(root);
        // register /magicclover – same command tree
        dispatcher.register(Commands.m_82127_("magicclover")
                .redirect(dispatcher.getRoot().getChild("clover")));

        // ── /resetcloverstats (OP) ──────────────────────────────────────────
        dispatcher.register(Commands.m_82127_("resetcloverstats")
                .requires(src -> src.m_6761_(2))
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(ctx -> {
                            // Only one player per call; the argument accepts exactly one target.
                            ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                            CloverStats.reset(target);
                            green(ctx.getSource(), "Reset stats for " + target.m_36316_().getName() + ".");
                            return 1;
                        })));
    }

    // ─── Helpers ──────────────────────────────────────────────────────────────

    private static boolean isCreative(CommandSourceStack source) {
        // Passes only when the command source entity is a ServerPlayer whose m_150110_() has
        // f_35937_ set; console and non-player sources always fail.
        return source.m_81373_() instanceof ServerPlayer p && p.m_150110_().f_35937_;
    }

    // ─── Sub-implementations ──────────────────────────────────────────────────

    private static int doRoll(CommandSourceStack source, ServerPlayer player, int n) {
        // Returns 0 so Brigadier records no success when the player is not in a ServerLevel.
        if (!(player.m_9236_() instanceof ServerLevel level)) return 0;
        // Both RollPool partitions empty means nothing can be picked, so the command fails with a
        // red message instead of looping.
        if (RollPool.commonCount() + RollPool.restCount() == 0) {
            red(source, "No items available to roll (all blacklisted?).");
            return 0;
        }

        // The random source and facing vector are read once, so all n drops in one call share the
        // same direction.
        RandomSource rand = player.m_217043_();
        Vec3 dir = player.m_20154_();
        for (int i = 0; i < n; i++) {
            Item item = RollPool.pick(rand);
            // pick can return null, which stops the loop early and leaves fewer than n items
            // spawned.
            if (item == null) break;
            // Only the x and z parts of dir shift the spawn point, e.g. dir.x 0.6 with
            // dropDistance 2.0 places the item 1.2 blocks along x from the player.
            double ox = player.m_20185_() + dir.f_82479_ * ModConfigs.dropDistance;
            // Height comes from m_20188_ lowered by a fixed 0.3 and ignores the vertical part of
            // dir.
            double oy = player.m_20188_() - 0.3;
            double oz = player.m_20189_() + dir.f_82481_ * ModConfigs.dropDistance;
            ItemEntity drop = new ItemEntity(level, ox, oy, oz, new ItemStack(item, 1));
            // Config pickup delay in ticks keeps the roller from collecting the item the instant
            // it spawns.
            drop.m_32010_(ModConfigs.pickupDelayTicks);
            // Velocity is the full facing vector scaled by dropSpeed, e.g. dir (0, 0, 1) with
            // speed 0.3 gives (0, 0, 0.3).
            drop.m_20256_(dir.m_82490_(ModConfigs.dropSpeed));
            level.m_7967_(drop);
        }
        green(source, "Rolled " + n + " item(s).");
        return 1;
    }

    /** Shows the roulette split: common vanilla vs rare vanilla + modded. */
    private static void showRoulette(CommandSourceStack source) {
        // Rounds the stored fraction to a whole percent, and the second line prints 100 minus
        // that, so the two shown shares always sum to 100, e.g. 0.333 shows 33% and 67%.
        int percent = (int) Math.round(ModConfigs.vanillaCommonChance * 100);
        green(source, "--- Roulette ---");
        green(source, " common vanilla     = " + percent + "%  (" + RollPool.commonCount() + " items)");
        green(source, " rare vanilla+mods  = " + (100 - percent) + "%  (" + RollPool.restCount() + " items)");
        green(source, " change: /magicclover roulette <0-100>  (OP)");
    }

    private static void showConfig(CommandSourceStack source) {
        // Formats a fraction as a percent with two decimals; Locale.US keeps a dot as the decimal
        // separator whatever the server locale is, e.g. 0.015 prints "1.50%".
        Function<Double, String> pct = v -> String.format(Locale.US, "%.2f%%", v * 100);
        green(source, "--- Magic Clover config ---");
        green(source, " rollMode         = " + ModConfigs.rollMode);
        green(source, " consumeClover    = " + ModConfigs.consumeClover);
        green(source, " pickupDelayTicks = " + ModConfigs.pickupDelayTicks);
        green(source, " dropDistance     = " + ModConfigs.dropDistance);
        green(source, " dropSpeed        = " + ModConfigs.dropSpeed);
        // Uses whole-percent rounding like showRoulette rather than the two-decimal pct formatter.
        green(source, " roulette.vanillaCommon = " + Math.round(ModConfigs.vanillaCommonChance * 100) + "%");
        green(source, " badLuck.enabled  = " + ModConfigs.badLuckEnabled);
        green(source, "  tntChance       = " + pct.apply(ModConfigs.badLuckTntChance));
        green(source, "  creeperChance   = " + pct.apply(ModConfigs.badLuckCreeperChance));
        green(source, "  tntFuseTicks    = " + ModConfigs.badLuckTntFuseTicks);
        green(source, "  creeperIgnite   = " + ModConfigs.badLuckCreeperIgnite);
        green(source, "  noBlockDamage   = " + ModConfigs.badLuckNoBlockDamage);
        green(source, " anti_spam.enabled= " + ModConfigs.useCooldownEnabled);
        green(source, "  cooldownTicks   = " + ModConfigs.useCooldownTicks);
        green(source, " drops.grass      = " + pct.apply(ModConfigs.grassDropChance));
        green(source, " drops.bigDripleaf= " + pct.apply(ModConfigs.bigDripleafChance));
        green(source, " drops.smallDrip. = " + pct.apply(ModConfigs.smallDripleafChance));
        green(source, " trader.enabled   = " + ModConfigs.wanderingEnabled);
        green(source, "  offerChance     = " + pct.apply(ModConfigs.wanderingChance));
        // Prints the configured netherite cost as a min–max range.
        green(source, "  netheriteCost   = " + ModConfigs.wanderingCostMin + "–" + ModConfigs.wanderingCostMax);
        green(source, "  unlimited       = " + ModConfigs.wanderingUnlimitedPurchases);
        green(source, "  maxUses         = " + ModConfigs.wanderingMaxUses);
        // Shows the boolean switch followed by the count it applies to in parentheses.
        green(source, "  cooldownAfterN  = " + ModConfigs.wanderingCooldownAfter + " (" + ModConfigs.wanderingCooldownAfterCount + ")");
        green(source, "  lockPrice       = " + ModConfigs.wanderingLockPrice);
    }

    private static int giveClovers(CommandSourceStack source,
                                    ServerPlayer target, int n) {
        // Math.max keeps the stack at least one item even if a caller passes 0 or less.
        ItemStack stack = new ItemStack(ModItems.FOUR_LEAF_CLOVER.get(), Math.max(1, n));
        // The drop fallback below runs only when m_36356_ returns false.
        boolean ok = target.m_36356_(stack);
        // When the item cannot be added to the inventory, it is spawned 0.5 blocks above the
        // target's position so the clovers are not lost.
        if (!ok && target.m_9236_() instanceof ServerLevel level) {
            ItemEntity drop = new ItemEntity(level,
                    target.m_20185_(), target.m_20186_() + 0.5, target.m_20189_(), stack);
            // Fixed 10-tick pickup delay, independent of ModConfigs.pickupDelayTicks.
            drop.m_32010_(10);
            level.m_7967_(drop);
        }
        // The reply echoes the requested n, whether the items went to the inventory or were
        // dropped.
        green(source, "Gave " + n + " Four-Leaf Clover(s) to "
                + target.m_36316_().getName() + ".");
        return 1;
    }

    private static int setOverride(CommandSourceStack source,
                                    ServerPlayer target, String modeName) {
        CompoundTag tag = target.getPersistentData().m_128469_("magic_clover");
        // Stores the mode as a plain string under roll_override, overwriting any earlier override.
        tag.m_128359_("roll_override", modeName);
        // store back in case the compound did not exist yet
        target.getPersistentData().m_128365_("magic_clover", tag);
        green(source, "Set roll override for " + target.m_36316_().getName()
                + " -> " + modeName);
        return 1;
    }

    private static int clearOverride(CommandSourceStack source, ServerPlayer target) {
        CompoundTag tag = target.getPersistentData().m_128469_("magic_clover");
        // Removes only the roll_override key, leaving other entries such as textscreen in the
        // compound untouched.
        tag.m_128473_("roll_override");
        green(source, "Cleared roll override for " + target.m_36316_().getName() + ".");
        return 1;
    }

    private static int showStats(CommandSourceStack source, ServerPlayer player) {
        // Each counter is read separately through CloverStats.get with its key constant.
        int used    = CloverStats.get(player, CloverStats.USED);
        int lucky   = CloverStats.get(player, CloverStats.LUCKY);
        int tnt     = CloverStats.get(player, CloverStats.TNT);
        int creeper = CloverStats.get(player, CloverStats.CREEPER);
        String who = player.m_36316_().getName();
        green(source, "Magic Clover stats for " + who + ":");
        // Prints all four counters on one line, e.g. "used=12  lucky=9  tnt=2  creeper=1".
        green(source, String.format("  used=%d  lucky=%d  tnt=%d  creeper=%d",
                used, lucky, tnt, creeper));
        return 1;
    }

    private static void help(CommandSourceStack source) {
        // Help text is static and is not generated from the registered tree, so it must be edited
        // by hand whenever a subcommand or its permission changes.
        green(source, "Magic Clover — commands (/clover or /magicclover):");
        green(source, "/clover roll [n]                 - drop n random items ahead (creative)");
        green(source, "/clover config                   - show current config values");
        green(source, "/clover get [n] [player]         - give n clovers (creative)");
        green(source, "/clover set lucky|bad|default [player] - set per-player roll override (creative)");
        green(source, "/clover roulette [0-100]         - show / set % of common vanilla items in the roll (set = OP)");
        green(source, "/clover stats [player]           - show stats");
        green(source, "/clover textscreen on|off        - toggle on-screen text when using the clover");
        green(source, "/resetcloverstats <player>       - reset a player's stats (OP)");
    }

    private static void green(CommandSourceStack source, String msg) {
        // The message is passed as a supplier, so the component is only built when it is actually
        // sent.
        source.m_288197_(() -> Component.m_237113_(msg).m_130940_(ChatFormatting.GREEN), false);
    }

    private static void red(CommandSourceStack source, String msg) {
        // Sent through m_81352_ as a failure reply, unlike green, which takes a supplier.
        source.m_81352_(Component.m_237113_(msg).m_130940_(ChatFormatting.RED));
    }

    private static void sendUsage(CommandSourceStack source) {
        // Both usage lines travel in one component, separated by an embedded newline.
        source.m_288197_(() -> Component.m_237113_(
                "/clover set <lucky|bad|default>  –  Override player roll mode\n"
                + "/clover mode                      –  Show current mode"), false);
    }
}
