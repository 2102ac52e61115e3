// Stand-in for the Minecraft server and Forge's mod loader: loads the mod as Forge does,
// holds one level and one player, and carries out console lines (see README.md).
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.advancements.Advancement;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.IModInfo;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class MinecraftServer {
    private final Path gameDir;
    private final IEventBus modBus = new EventBus();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
    private final List<VillagerTrades.ItemListing> wandererTrades = new ArrayList<>();
    private final ServerLevel level = new ServerLevel();
    public ServerPlayer player;
    private WanderingTrader trader;

    public MinecraftServer(Path gameDir) { this.gameDir = gameDir; }

    public ServerAdvancementManager m_129889_() { return advancements; }

    // ─── Start: the host's part, as Forge and the server do it ───

    public void start() throws Exception {
        for (Class<?> vanilla : List.of(Blocks.class, Items.class)) Class.forName(vanilla.getName()); // vanilla content first
        Map<String, Path> files = new TreeMap<>();
        for (URL url : Collections.list(getClass().getClassLoader().getResources("META-INF/mods.toml"))) {
            Path root = url.getProtocol().equals("jar")
                    ? FileSystems.newFileSystem(Path.of(url.getPath().substring(5, url.getPath().indexOf('!')))).getPath("/")
                    : Path.of(url.toURI()).getParent().getParent();
            Map<String, Path> modFiles = new TreeMap<>();
            try (Stream<Path> walk = Files.walk(root)) {
                walk.filter(Files::isRegularFile).forEach(p -> modFiles.put(root.relativize(p).toString().replace('\\', '/'), p));
            }
            try (Reader r = new InputStreamReader(url.openStream())) {
                for (Config mod : new TomlParser().parse(r).<List<Config>>get("mods")) loadMod(mod, modFiles.keySet());
            }
            files.putAll(modFiles);
        }
        for (var key : List.of(Registries.f_256747_, Registries.ITEM, Registries.f_279569_, ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS))
            modBus.post(new RegisterEvent(key));
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.load(gameDir);
            modBus.post(new ModConfigEvent.Loading(config));
        }
        loadData(files);
        // The only built-in trade here; Minecraft's wandering trader offers many, drawn from
        // generic and rare lists.
        wandererTrades.add((trader, random) -> new MerchantOffer(new ItemStack(Items.EMERALD, 1), new ItemStack(Items.APPLE, 2), 8, 1, 0.05f));
        MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(wandererTrades));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        for (int x = -5; x <= 5; x++) for (int z = -5; z <= 5; z++) level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
        String name = "Steve";
        player = new ServerPlayer(this, level, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name), new PlayerAdvancements(name));
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        System.out.println(name + " joined the game");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Constructs the @Mod class with its mod bus, then subscribes its @Mod.EventBusSubscriber classes. */
    private void loadMod(Config mod, Set<String> files) throws Exception {
        String modId = mod.get("modId");
        ArtifactVersion version = new DefaultArtifactVersion(mod.get("version"));
        ModList.get().add(new ModContainer(new IModInfo() {
            public String getModId() { return modId; }
            public String getDisplayName() { return mod.getOrElse("displayName", modId); }
            public ArtifactVersion getVersion() { return version; }
        }));
        List<Class<?>> classes = new ArrayList<>();
        for (String file : files)
            if (file.endsWith(".class") && !file.startsWith("net/minecraft") && !file.startsWith("com/mojang"))
                classes.add(Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, getClass().getClassLoader()));
        FMLJavaModLoadingContext.begin(modBus);
        ModLoadingContext.get().activeModId = modId;
        for (Class<?> c : classes)
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) c.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The subscriber's dist setting is ignored, so client-only subscribers are registered
            // too, unlike Forge on a dedicated server.
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)))
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
    }

    /** Lang files, block tags, advancements and the global loot modifiers; a file that fails is reported and skipped. */
    private void loadData(Map<String, Path> files) {
        Pattern data = Pattern.compile("(assets|data)/([^/]+)/(lang|tags/blocks|advancements)/(.+)\\.json");
        files.forEach((file, path) -> {
            Matcher m = data.matcher(file);
            if (!m.matches()) return;
            try {
                JsonObject json = read(path);
                ResourceLocation id = new ResourceLocation(m.group(2), m.group(4));
                switch (m.group(3)) {
                    case "lang" -> { if (id.path().equals("en_us")) json.entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString())); }
                    case "tags/blocks" -> {
                        // Each entry must be a plain block id; Minecraft also takes #tag
                        // references and objects with id and required, which make this whole file
                        // fail here.
                        for (JsonElement value : json.getAsJsonArray("values"))
                            BuiltInRegistries.BLOCK.m_7745_(ResourceLocation.m_135820_(value.getAsString())).tags.add(TagKey.m_203882_(Registries.f_256747_, id));
                    }
                    // Only criteria names are kept; Minecraft's requirements list, which can make
                    // a criterion one of several alternatives, is ignored, so every criterion is
                    // needed.
                    default -> advancements.advancements.put(id, new Advancement(id, json.getAsJsonObject("criteria").keySet()));
                }
            } catch (Exception e) {
                System.out.println("[error] Could not load " + file + ": " + e.getMessage());
            }
        });
        Registry<Codec<? extends IGlobalLootModifier>> codecs = Registry.byKey(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        // If two mods ship this list, only the last one read survives in files, whereas Forge
        // merges the entries of every such list unless one sets replace.
        Path list = files.get("data/forge/loot_modifiers/global_loot_modifiers.json");
        if (list == null) return;
        try {
            for (JsonElement entry : read(list).getAsJsonArray("entries")) {
                ResourceLocation id = ResourceLocation.m_135820_(entry.getAsString());
                try {
                    JsonObject json = read(files.get("data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json"));
                    Codec<? extends IGlobalLootModifier> codec = codecs.m_7745_(ResourceLocation.m_135820_(json.get("type").getAsString()));
                    if (codec == null) throw new IllegalArgumentException("unknown type " + json.get("type"));
                    lootModifiers.add(codec.parse(json));
                } catch (Exception e) {
                    System.out.println("[error] Could not load loot modifier " + id + ": " + e.getMessage());
                }
            }
        } catch (IOException e) {
            System.out.println("[error] Could not read the global loot modifiers: " + e.getMessage());
        }
    }

    private static JsonObject read(Path path) throws IOException {
        try (Reader r = Files.newBufferedReader(path)) { return JsonParser.parseReader(r).getAsJsonObject(); }
    }

    // ─── Console lines ───

    public void handle(String line) {
        String[] w = line.trim().split(" +");
        try {
            switch (w[0]) {
                case "use" -> use();
                case "break" -> breakBlock(w[1]);
                case "wait" -> { for (int i = Integer.parseInt(w[1]); i > 0; i--) tick(); }
                case "trader" -> { trader = new WanderingTrader(level, wandererTrades); listOffers(); }
                case "trade" -> trade(Integer.parseInt(w[1]));
                case "respawn" -> respawn();
                case "gamemode" -> gamemode(w[1]);
                case "inventory" -> inventory();
                case "tabs" -> tabs();
                case "reload" -> reload();
                default -> command(line.trim());
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            System.out.println("[error] Missing or wrong value: " + line.trim());
        } catch (Exception e) {
            System.out.println("[error] " + e);
        }
    }

    private void command(String line) {
        boolean asPlayer = line.startsWith("/");
        CommandSourceStack source = new CommandSourceStack(this, asPlayer ? player : null, asPlayer ? 0 : 4);
        try {
            dispatcher.execute(asPlayer ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            System.out.println("[error] " + e.getMessage());
        }
    }

    private void tick() {
        // Only server tick events are posted; Forge also fires level and player tick events each
        // tick, which handlers never receive here.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        level.tick();
        player.m_36335_().tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** The player uses the main-hand item as a right-click does, unless it is on cooldown. */
    private void use() {
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        if (player.m_36335_().isOnCooldown(stack.getItem())) {
            System.out.println("[error] " + stack.getItem() + " is on cooldown");
            return;
        }
        // No RightClickItem event is posted before the item is used, unlike Forge, so handlers of
        // it never run here.
        player.inventory[0] = stack.getItem().m_7203_(level, player, InteractionHand.MAIN_HAND).object();
        tick();
    }

    /** Sets the block in front of the player, who breaks it; plants have no loot of their own. */
    private void breakBlock(String id) {
        Block block = BuiltInRegistries.BLOCK.m_7745_(ResourceLocation.m_135820_(id));
        if (block == null) {
            System.out.println("[error] Unknown block " + id);
            return;
        }
        Vec3 look = player.m_20154_();
        BlockPos pos = BlockPos.m_274446_(new Vec3(player.m_20185_() + look.x(), player.m_20186_(), player.m_20189_() + look.z()));
        BlockState state = block.defaultBlockState();
        level.setBlock(pos, state);
        if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) {
            Vec3 origin = new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
            // Starts empty for every block: Minecraft first rolls the block's loot table and hands
            // those drops to the modifiers.
            ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
            if (!player.m_7500_()) {
                // Only these two parameters are set; Minecraft's block loot context also carries
                // the tool used and the breaking player.
                LootContext context = new LootContext(level, level.f_46441_, Map.of(LootContextParams.f_81461_, state, LootContextParams.f_81460_, origin));
                for (IGlobalLootModifier modifier : lootModifiers) loot = modifier.apply(loot, context);
            }
            level.setBlock(pos, Blocks.AIR.defaultBlockState());
            for (ItemStack drop : loot) level.m_7967_(new ItemEntity(level, origin.x(), origin.y(), origin.z(), drop));
        }
        tick();
    }

    private void listOffers() {
        List<MerchantOffer> offers = trader.m_6616_();
        System.out.println("[world] wandering trader offers:");
        for (int i = 0; i < offers.size(); i++) {
            MerchantOffer o = offers.get(i);
            System.out.println((i + 1) + ". " + o.getCostA() + " -> " + o.m_45368_() + " (" + o.m_45371_() + "/" + o.m_45373_() + " uses)");
        }
    }

    /** The player buys offer n, paying its current price; the result goes into the inventory or drops. */
    private void trade(int n) {
        if (trader == null || n < 1 || n > trader.m_6616_().size()) {
            System.out.println("[error] No such offer: " + n);
            return;
        }
        MerchantOffer offer = trader.m_6616_().get(n - 1);
        if (offer.isOutOfStock()) {
            System.out.println("[error] Offer " + n + " is out of stock");
            return;
        }
        ItemStack result = offer.m_45368_().m_41777_();
        // The price is only printed: nothing is taken from the inventory, unlike Minecraft, which
        // takes the payment.
        System.out.println("[world] " + player.m_36316_().getName() + " paid " + offer.getCostA() + " for " + result);
        offer.increaseUses();
        if (!player.m_36356_(result)) level.m_7967_(new ItemEntity(level, player.m_20185_(), player.m_20186_(), player.m_20189_(), result));
        MinecraftForge.EVENT_BUS.post(new TradeWithVillagerEvent(player, offer, trader));
        listOffers();
    }

    /** A new player entity replaces the old one, as after death; game mode and advancements stay. */
    private void respawn() {
        ServerPlayer old = player;
        player = new ServerPlayer(this, level, old.m_36316_(), old.m_8960_());
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        player.m_150110_().f_35937_ = old.m_150110_().f_35937_;
        // Only Clone is posted; Forge also fires PlayerRespawnEvent once the new player is in the
        // world.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
        System.out.println("[world] " + player.m_36316_().getName() + " respawned");
    }

    private void gamemode(String mode) {
        if (!mode.equals("creative") && !mode.equals("survival")) throw new IllegalArgumentException("Usage: gamemode creative|survival");
        player.m_150110_().f_35937_ = mode.equals("creative");
        System.out.println("[chat] Set own game mode to " + mode);
    }

    private void inventory() {
        for (int i = 0; i < player.inventory.length; i++) {
            ItemStack s = player.inventory[i];
            if (s.isEmpty()) continue;
            List<Component> tooltip = new ArrayList<>();
            s.getItem().m_7373_(s, level, tooltip, TooltipFlag.NORMAL);
            System.out.println(i + ": " + s.m_41786_().getString() + " x" + s.m_41613_() + tooltip.stream().map(c -> " | " + c.getString()).collect(Collectors.joining()));
        }
    }

    private void tabs() {
        Registry<CreativeModeTab> tabs = Registry.byKey(Registries.f_279569_);
        for (ResourceLocation id : tabs.getKeys()) {
            CreativeModeTab tab = tabs.m_7745_(id);
            System.out.println(id + ": " + tab.getDisplayName().getString() + ", icon " + tab.getIconItem().getItem()
                    + ", items " + tab.getDisplayItems().stream().map(s -> s.getItem().toString()).toList());
        }
    }

    private void reload() throws IOException {
        // Re-reads only the configs, as Forge does when a config file changes on disk; tags,
        // advancements and loot modifiers stay as loaded at start.
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.load(gameDir);
            modBus.post(new ModConfigEvent.Reloading(config));
        }
        System.out.println("Reloaded the config files");
    }
}
