/*
 * Defines the mod's common Forge config spec and copies its values into plain static fields for
 * the rest of the code to read. The static block builds the spec section by section with one
 * shared builder and keeps a handle to each value. register hands the spec to Forge and subscribes
 * onLoad and onReload on the mod event bus. Each load or reload of this spec calls bake, which
 * reads every handle once, writes the matching static field and turns percentages into 0–1
 * fractions. Until the first bake the static fields keep their initializer values.
 */
package net.mcreator.magicclover.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;
import net.minecraftforge.common.ForgeConfigSpec.EnumValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class ModConfigs {
	private ModConfigs() {}
	/**
	 * The builder must be declared above the static block, because static initializers run in
	 * textual order and the block would otherwise find it null. It tracks push/pop nesting, so
	 * every push below needs a matching pop before build is called.
	 */
	private static final ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

	public static final ForgeConfigSpec COMMON_SPEC;

	/**
	 * Each handle is assigned exactly once in the static block. get() returns the value currently
	 * held by the loaded config, and bake copies that into the similarly named lower-case field.
	 */
	public static final EnumValue<RollMode> ROLL_MODE_V;
	public static final BooleanValue CONSUME_CLOVER_V;
	public static final IntValue PICKUP_DELAY_TICKS_V;
	public static final DoubleValue DROP_DISTANCE_V;
	public static final DoubleValue DROP_SPEED_V;
	public static final ConfigValue<List<? extends String>> EXTRA_BLACKLIST_RAW_V;

	public static final IntValue VANILLA_COMMON_PERCENT_V;
	public static final BooleanValue BAD_LUCK_ENABLED_V;
	public static final IntValue BAD_LUCK_TNT_PERCENT_V;
	public static final IntValue BAD_LUCK_CREEPER_PERCENT_V;
	public static final IntValue BAD_LUCK_TNT_FUSE_TICKS_V;
	public static final BooleanValue BAD_LUCK_CREEPER_IGNITE_V;
	public static final BooleanValue BAD_LUCK_NO_BLOCK_DAMAGE_V;
	public static final BooleanValue USE_COOLDOWN_ENABLED_V;
	public static final IntValue USE_COOLDOWN_TICKS_V;
	public static final IntValue GRASS_DROP_PERCENT_V;
	public static final IntValue BIG_DRIPLEAF_PERCENT_V;
	public static final IntValue SMALL_DRIPLEAF_PERCENT_V;
	public static final BooleanValue WANDERING_ENABLED_V;
	public static final IntValue WANDERING_CHANCE_PERCENT_V;
	public static final IntValue WANDERING_COST_MIN_V;
	public static final IntValue WANDERING_COST_MAX_V;
	public static final BooleanValue WANDERING_UNLIMITED_V;
	public static final IntValue WANDERING_MAX_USES_V;
	public static final BooleanValue WANDERING_COOLDOWN_AFTER_V;
	public static final IntValue WANDERING_COOLDOWN_AFTER_COUNT_V;
	public static final IntValue WANDERING_LOCK_PRICE_V;

	static {
		// ================= Clover Use =================
		b.push("clover_use");
		// push nests keys, so this value is stored as clover_use.rollMode. The key name "enabled"
		// used in the bad_luck section and in the wanderingTrader section doesn't clash because
		// each sits under a different path.
		ROLL_MODE_V = b.comment("Roll mode:\n DEFAULT     = sorte normal + azar (pelas chances)\n LUCKY_ONLY  = só sorte (nunca azar)\n BAD_ONLY    = só azar (TNT/Creeper conforme chances)").defineEnum("rollMode", RollMode.DEFAULT);
		CONSUME_CLOVER_V = b.comment("Consumir 1 trevo ao usar? (padrão: true)").define("consumeClover", true);
		PICKUP_DELAY_TICKS_V = b.comment("Delay (ticks) para poder pegar o item no chão. (padrão: 20 = 1s)").defineInRange("pickupDelayTicks", 20, 0, 1200);
		DROP_DISTANCE_V = b.comment("Distância (em blocos) à frente do jogador para dropar o item. (padrão: 2.5)").defineInRange("dropDistance", 2.5, 0.0, 16.0);
		DROP_SPEED_V = b.comment("Velocidade inicial do item droppado (0–1). (padrão: 0.25)").defineInRange("dropSpeed", 0.25, 0.0, 4.0);
		// The path is given as a one-element list instead of a dotted string. The default supplier
		// yields an empty list, and the element check accepts any String without testing the
		// modid:item shape.
		EXTRA_BLACKLIST_RAW_V = b.comment("Lista extra de itens BANIDOS do roll (formato: modid:item).", "Ex.: [\"minecraft:command_block\", \"minecraft:spawner\"]").defineListAllowEmpty(List.of("extraBlacklist"), () -> List.of(), o -> o instanceof String);
		b.pop();

		// ================= Roulette =================
		b.push("roulette");
		// Stored as a whole percent from 0 to 100. bake turns it into vanillaCommonChance, so 60
		// becomes 0.60.
		VANILLA_COMMON_PERCENT_V = b.comment("Chance (%) do sorteio cair em um item COMUM do vanilla. (padrão: 60)", "O restante (100 - valor) sorteia entre itens vanilla incomuns/raros/épicos e itens de mods.", "Sugestão: entre 55 e 65. Também pode ser alterado em jogo com /magicclover roulette <0-100>.").defineInRange("vanillaCommonPercent", 60, 0, 100);
		b.pop();

		// ================= Bad Luck =================
		b.push("bad_luck");
		BAD_LUCK_ENABLED_V = b.comment("Ativar eventos de azar (TNT/Creeper)? (padrão: true)").define("enabled", true);
		BAD_LUCK_TNT_PERCENT_V = b.comment("Chance de sair TNT (%) quando azar está ativo. (padrão: 5)").defineInRange("tntPercent", 5, 0, 100);
		BAD_LUCK_CREEPER_PERCENT_V = b.comment("Chance de sair Creeper (%) quando azar está ativo. (padrão: 3)").defineInRange("creeperPercent", 3, 0, 100);
		BAD_LUCK_TNT_FUSE_TICKS_V = b.comment("Fuse da TNT em ticks (20 = 1s). (padrão: 40)").defineInRange("tntFuseTicks", 40, 0, 1200);
		BAD_LUCK_CREEPER_IGNITE_V = b.comment("Creeper já aceso ao spawnar? (padrão: true)").define("creeperIgnite", true);
		BAD_LUCK_NO_BLOCK_DAMAGE_V = b.comment("Explosões/creeper do trevo NÃO quebram blocos? (padrão: true)").define("noBlockDamage", true);
		b.pop();

		// ================= Anti Spam =================
		b.push("anti_spam");
		USE_COOLDOWN_ENABLED_V = b.comment("Ativar cooldown entre usos do Trevo? (padrão: false)").define("useCooldownEnabled", false);
		USE_COOLDOWN_TICKS_V = b.comment("Duração do cooldown em ticks (20=1s). Só vale se useCooldownEnabled=true. (padrão: 10)").defineInRange("useCooldownTicks", 10, 0, 1200);
		b.pop();

		// ================= Drops =================
		b.push("drops");
		GRASS_DROP_PERCENT_V = b.comment("Chance da GRAMA (grass) dropar o Trevo (%) — padrão: 3").defineInRange("grassPercent", 3, 0, 100);
		BIG_DRIPLEAF_PERCENT_V = b.comment("Chance da BIG_DRIPLEAF dropar o Trevo (%) — padrão: 60").defineInRange("bigDripleafPercent", 60, 0, 100);
		SMALL_DRIPLEAF_PERCENT_V = b.comment("Chance da SMALL_DRIPLEAF dropar o Trevo (%) — padrão: 60").defineInRange("smallDripleafPercent", 60, 0, 100);
		b.pop();

		// ================= Trades (Wandering Trader) =================
		b.push("trades");
		b.push("wanderingTrader");
		WANDERING_ENABLED_V = b.comment("Ativar venda do Trevo pelo Vendedor Ambulante? (padrão: true)").define("enabled", true);
		WANDERING_CHANCE_PERCENT_V = b.comment("Chance de oferecer o Trevo (%) por ambulante. (padrão: 40)").defineInRange("offerChancePercent", 40, 0, 100);
		WANDERING_COST_MIN_V = b.comment("Custo MÍNIMO em Netherite Ingots. (padrão: 1)").defineInRange("netheriteCostMin", 1, 1, 64);
		WANDERING_COST_MAX_V = b.comment("Custo MÁXIMO em Netherite Ingots. (padrão: 5)").defineInRange("netheriteCostMax", 5, 1, 64);
		WANDERING_UNLIMITED_V = b.comment("Compras INFINITAS no mesmo ambulante? (padrão: true)").define("unlimitedPurchases", true);
		// Kept as a raw count rather than a percent, with a lower bound of 1, and bake copies it
		// unchanged into wanderingMaxUses.
		WANDERING_MAX_USES_V = b.comment("Se unlimitedPurchases=false: limite total de compras. (padrão: 64)").defineInRange("maxUses", 64, 1, 32767);
		WANDERING_COOLDOWN_AFTER_V = b.comment("Travar após N compras seguidas de Trevo (destrava com outra troca)? (padrão: true)").define("cooldownAfterN", true);
		WANDERING_COOLDOWN_AFTER_COUNT_V = b.comment("N (quantas compras seguidas) antes de travar. (padrão: 8)").defineInRange("cooldownAfterNCount", 8, 1, 128);
		WANDERING_LOCK_PRICE_V = b.comment("Preço quando TRAVADO (Netherite Ingots). (padrão: 64)").defineInRange("lockPriceNetheriteIngots", 64, 1, 64);
		// The two pops close the two pushes in reverse order, returning the builder to the top
		// level before build.
		b.pop(); // wanderingTrader
		b.pop(); // trades
		// build runs last, after every define and the final pop, so the spec holds all the
		// sections above. Every handle field is final and gets its value here, which keeps it from
		// being null once the class is initialized.
		COMMON_SPEC = b.build();
	}

	/**
	 * The three modes ROLL_MODE_V can hold; defineEnum restricts the stored value to one of these
	 * names.
	 */
	public enum RollMode {DEFAULT, LUCKY_ONLY, BAD_ONLY}
	/**
	 * These mutable fields are the baked copies other code reads. Their initializer values stay in
	 * effect until bake first runs, and every later bake overwrites all of them.
	 */
	public static RollMode rollMode = RollMode.DEFAULT;
	public static boolean consumeClover = true;
	public static int pickupDelayTicks = 20;
	public static double dropDistance = 2.5D;
	public static double dropSpeed = 0.25D;
	public static List<? extends String> extraBlacklistRaw = List.of();
	public static double vanillaCommonChance = 0.60D;
	public static boolean badLuckEnabled = true;
	public static double badLuckTntChance = 0.05D;
	public static double badLuckCreeperChance = 0.03D;
	public static int badLuckTntFuseTicks = 40;
	public static boolean badLuckCreeperIgnite = true;
	public static boolean badLuckNoBlockDamage = true;
	public static boolean useCooldownEnabled = false;
	public static int useCooldownTicks = 10;
	public static double grassDropChance = 0.03D;
	public static double bigDripleafChance = 0.60D;
	public static double smallDripleafChance = 0.60D;
	public static boolean wanderingEnabled = true;
	public static double wanderingChance = 0.40D;
	public static int wanderingCostMin = 1;
	public static int wanderingCostMax = 5;
	public static boolean wanderingUnlimitedPurchases = true;
	public static int wanderingMaxUses = 32767;
	public static boolean wanderingCooldownAfter = true;
	public static int wanderingCooldownAfterCount = 8;
	public static int wanderingLockPrice = 64;

	/**
	 * register has to run before Forge loads the config. If it runs later, onLoad misses the
	 * Loading event and the fields keep their initializer values.
	 */
	public static void register() {
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON_SPEC);

		// Both listeners go on the mod event bus, where ModConfigEvent is posted, rather than on
		// the game event bus.
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modBus.addListener(ModConfigs::onLoad);
		modBus.addListener(ModConfigs::onReload);
	}

	public static void onLoad(ModConfigEvent.Loading e) {
		// The spec is compared by reference, so bake runs only for the config built here and not
		// for any other config this mod registers.
		if (e.getConfig().getSpec() == COMMON_SPEC) bake();
	}
	public static void onReload(ModConfigEvent.Reloading e) {
		// Reloading fires when the config file changes while running, so bake refreshes every
		// field from the new values instead of only the changed ones.
		if (e.getConfig().getSpec() == COMMON_SPEC) bake();
	}

	/**
	 * bake reads each handle once and assigns fields one after another, so code reading during a
	 * bake may see a mix of old and new values.
	 */
	public static void bake() {
		rollMode = ROLL_MODE_V.get();
		consumeClover = CONSUME_CLOVER_V.get();
		pickupDelayTicks = PICKUP_DELAY_TICKS_V.get();
		dropDistance = DROP_DISTANCE_V.get();
		dropSpeed = DROP_SPEED_V.get();
		extraBlacklistRaw = EXTRA_BLACKLIST_RAW_V.get();
		// Dividing by 100.0D makes this floating-point division. With the integer 100, 60 / 100
		// would give 0.
		vanillaCommonChance = VANILLA_COMMON_PERCENT_V.get() / 100.0D;
		badLuckEnabled = BAD_LUCK_ENABLED_V.get();
		// Same conversion as above: a tntPercent of 5 becomes 0.05, and a creeperPercent of 3
		// becomes 0.03.
		badLuckTntChance = BAD_LUCK_TNT_PERCENT_V.get() / 100.0D;
		badLuckCreeperChance = BAD_LUCK_CREEPER_PERCENT_V.get() / 100.0D;
		badLuckTntFuseTicks = BAD_LUCK_TNT_FUSE_TICKS_V.get();
		badLuckCreeperIgnite = BAD_LUCK_CREEPER_IGNITE_V.get();
		badLuckNoBlockDamage = BAD_LUCK_NO_BLOCK_DAMAGE_V.get();
		useCooldownEnabled = USE_COOLDOWN_ENABLED_V.get();
		useCooldownTicks = USE_COOLDOWN_TICKS_V.get();
		grassDropChance = GRASS_DROP_PERCENT_V.get() / 100.0D;
		bigDripleafChance = BIG_DRIPLEAF_PERCENT_V.get() / 100.0D;
		smallDripleafChance = SMALL_DRIPLEAF_PERCENT_V.get() / 100.0D;
		wanderingEnabled = WANDERING_ENABLED_V.get();
		wanderingChance = WANDERING_CHANCE_PERCENT_V.get() / 100.0D;
		// Cost bounds, use limits, counts and the lock price are copied as whole ingot or trade
		// counts, without the percent conversion.
		wanderingCostMin = WANDERING_COST_MIN_V.get();
		wanderingCostMax = WANDERING_COST_MAX_V.get();
		wanderingUnlimitedPurchases = WANDERING_UNLIMITED_V.get();
		wanderingMaxUses = WANDERING_MAX_USES_V.get();
		wanderingCooldownAfter = WANDERING_COOLDOWN_AFTER_V.get();
		wanderingCooldownAfterCount = WANDERING_COOLDOWN_AFTER_COUNT_V.get();
		wanderingLockPrice = WANDERING_LOCK_PRICE_V.get();
	}
}
