// Stand-in for Minecraft: one player's advancement progress; it outlives a respawn.
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.Advancement;

public class PlayerAdvancements {
    private final String playerName;
    private final Map<Advancement, Set<String>> progress = new HashMap<>();

    public PlayerAdvancements(String playerName) { this.playerName = playerName; }

    /** Grants a criterion; true when it was not granted before. Completing the advancement announces it. */
    public boolean m_135988_(Advancement advancement, String criterion) {
        if (!advancement.criteria().contains(criterion)) return false;
        Set<String> done = progress.computeIfAbsent(advancement, a -> new HashSet<>());
        if (!done.add(criterion)) return false;
        if (done.containsAll(advancement.criteria())) System.out.println("[advancement] " + playerName + " " + advancement.id());
        return true;
    }
}
