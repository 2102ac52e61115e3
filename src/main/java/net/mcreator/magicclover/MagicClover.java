/*
 * Entry point of the mod: the loader builds this class, and the constructor registers config,
 * items, creative tabs and loot modifiers on the mod event bus, hooks a grass-drop handler on the
 * global Forge bus, then logs a startup banner. If any registration throws, the banner is never
 * printed.
 */
package net.mcreator.magicclover;

import java.util.Optional;

import net.mcreator.magicclover.config.ModConfigs;
import net.mcreator.magicclover.events.GrassDropHandler;
import net.mcreator.magicclover.init.ModCreativeTabs;
import net.mcreator.magicclover.init.ModItems;
import net.mcreator.magicclover.init.ModLootModifiers;
import net.minecraft.SharedConstants;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.IModInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("magic_clover")
public class MagicClover {

    public static final String MODID = "magic_clover";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public MagicClover() {
        ModConfigs.register();

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 1. Registra registro dos itens e abas criativas
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
    
        // 2. Registra Loot Modifiers e o handler de drops da grama
        ModLootModifiers.register(modBus);
        MinecraftForge.EVENT_BUS.register(new GrassDropHandler());

        logStartup();
    }

    private void logStartup() {
        String mc = SharedConstants.m_183709_().m_132493_();
        // Looks up this mod's own container by MODID, which must equal the @Mod id; when it is
        // absent the Optional is empty and the banner falls back to the name "Magic Clover" and
        // version "?".
        Optional<IModInfo> infoOpt = ModList.get().getModContainerById(MODID)
                             .map(c -> c.getModInfo());

        String modName = infoOpt.map(i -> i.getDisplayName()).orElse("Magic Clover");
        String modVer  = infoOpt.map(i -> i.getVersion().toString()).orElse("?");
        String authors = "Jordan Sample";

        // Each banner line is wrapped in the ANSI green code and a reset, so later log output
        // keeps its normal color.
        final String G = "\u001B[32m", R = "\u001B[0m";

        LOGGER.info(G + "==================================================" + R);
        LOGGER.info(G + modName + " v" + modVer + " for Minecraft " + mc + R);
        LOGGER.info(G + "Author(s): " + authors + R);
        LOGGER.info(G + "Initialized successfully — have fun! 🍀" + R);
        LOGGER.info(G + "==================================================" + R);
    }
}
