/*
 * Awards an advancement looked up by the id magic_clover:<id> to a server player, and does nothing
 * when the player, its f_8924_ field or the looked-up advancement is null, so a missing
 * advancement never throws.
 */
package net.mcreator.magicclover.advancement;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class CloverAdvancements {

    private CloverAdvancements() {}

    /** Award a custom advancement to a player by id. */
    public static void award(ServerPlayer player, String id) {
        if (player == null || player.f_8924_ == null) return;
        Advancement adv = player.f_8924_.m_129889_()
                .m_136041_(new ResourceLocation("magic_clover", id));
        if (adv != null) {
            player.m_8960_().m_135988_(adv, "trigger");
        }
    }
}
