/*
 * Sends each ServerPlayer a single green chat line on login, naming the mod, its version and the
 * game version. The name and version come from the mod container registered as magic_clover, with
 * fallback text when no container is found.
 */
package net.mcreator.magicclover.events;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.SharedConstants;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forgespi.language.IModInfo;

@Mod.EventBusSubscriber(modid = "magic_clover")
public class StartupMessages {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        final Optional<IModInfo> infoOpt = ModList.get()
                .getModContainerById("magic_clover")
                .map(ModContainer::getModInfo);

        // Without a container, the line reads "Magic Clover v?".
        final String modName = infoOpt.map(IModInfo::getDisplayName).orElse("Magic Clover");
        final String modVer  = infoOpt.map(i -> i.getVersion().toString()).orElse("?");
        // The game version string comes from SharedConstants through m_183709_ and m_132493_.
        final String mc      = SharedConstants.m_183709_().m_132493_();

        Component msg = Component.m_237113_(modName + " v" + modVer + " (MC " + mc + ") initialized. Have fun!")
                .m_130940_(ChatFormatting.GREEN);
        player.m_213846_(msg);
    }
}
