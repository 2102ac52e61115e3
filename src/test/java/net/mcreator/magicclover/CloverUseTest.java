/*
 * Exercises what happens when a clover is used: lucky drops, TNT and creeper bad luck, roll modes,
 * consumption, blacklists and the use cooldown. Most tests go through use, which prefixes the
 * script with lines that leave survival Steve holding 5 clovers. Inventory counts below 5
 * therefore show how many clovers were consumed. Each test reads the server's captured output, and
 * counts rely on ServerRun.count.
 */
package net.mcreator.magicclover;

import static net.mcreator.magicclover.ServerRun.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CloverUseTest {
    /** Lines that give survival Steve clovers in his main hand. */
    private static final String[] CLOVERS = {"gamemode creative", "/clover get 5", "gamemode survival"};

    @TempDir
    Path dir;

    /**
     * CLOVERS come first, so the extra lines always run against survival Steve with 5 clovers in
     * hand.
     */
    private String use(String config, String... lines) throws Exception {
        String[] all = new String[CLOVERS.length + lines.length];
        System.arraycopy(CLOVERS, 0, all, 0, CLOVERS.length);
        System.arraycopy(lines, 0, all, CLOVERS.length, lines.length);
        return ServerRun.run(dir, config, all);
    }

    @Test
    void luckyUseDropsAnItemUsesACloverAndAwardsOnce() throws Exception {
        // Two lucky uses give two drops and two action bar lines but only one advancement, and
        // they leave 5 minus 2 = 3 clovers.
        String out = use("[bad_luck]\nenabled = false\n", "use", "use", "inventory", "/clover stats");
        assertEquals(2, count(out, "[world] spawned minecraft:item 1 "), out);
        assertEquals(2, count(out, "[actionbar] Lucky! You got "), out);
        assertEquals(1, count(out, "[advancement] Steve magic_clover:used_clover"), out);
        assertTrue(out.contains("0: Four-Leaf Clover x3") && out.contains("used=2  lucky=2  tnt=0  creeper=0"), out);
    }

    @Test
    void tntBadLuckSpawnsTntThatBreaksNoBlocks() throws Exception {
        // wait 40 gives the TNT time to go off. With noBlockDamage left at its default, the
        // explosion breaks nothing, and one clover is spent.
        String out = use("[bad_luck]\ntntPercent = 100\n", "use", "wait 40", "inventory", "/clover stats");
        assertTrue(out.contains("[world] spawned minecraft:tnt") && out.contains("[actionbar] Bad luck: TNT!"), out);
        assertTrue(out.contains("[advancement] Steve magic_clover:unlucky_tnt"), out);
        assertTrue(out.contains("[world] explosion of minecraft:tnt destroyed 0 blocks"), out);
        assertTrue(out.contains("0: Four-Leaf Clover x4") && out.contains("used=1  lucky=0  tnt=1  creeper=0"), out);
    }

    @Test
    void creeperBadLuckSpawnsALitCreeperWhoseExplosionBreaksBlocksWithoutTheMark() throws Exception {
        // wait 28 lets the creeper explode only after the stats line is printed, which the indexOf
        // order checks. noBlockDamage = false lets the explosion break blocks.
        String out = use("[bad_luck]\ntntPercent = 0\ncreeperPercent = 100\nnoBlockDamage = false\n", "use", "wait 28", "/clover stats", "wait 1");
        assertTrue(out.contains("[world] spawned minecraft:creeper") && out.contains("[actionbar] Bad luck: a creeper!"), out);
        assertTrue(out.contains("[advancement] Steve magic_clover:unlucky_creeper") && out.contains("tnt=0  creeper=1"), out);
        assertTrue(out.indexOf("explosion") > out.indexOf("creeper=1"), out);
        assertFalse(out.contains("destroyed 0 blocks"), out);
    }

    @Test
    void inventoryAndTabShowTheCloverByItsLangNames() throws Exception {
        // With the default config, the item's name, its tooltip and the creative tab must show
        // their lang texts.
        String out = use(null, "inventory", "tabs");
        assertTrue(out.contains("0: Four-Leaf Clover x5 | Use it to try your luck: a random item, or bad luck."), out);
        assertTrue(out.contains("magic_clover:magic_clover_tab: Magic Clover, icon magic_clover:four_leaf_clover, items [magic_clover:four_leaf_clover]"), out);
    }

    @Test
    void respawnKeepsStatsOverrideAndTextscreen() throws Exception {
        // Skips the helper, and Steve turns creative for get, set and textscreen. The first use is
        // certain TNT. After respawn, the stats, the lucky override and the hidden action bar must
        // all persist, so the second use adds no TNT and no action bar line.
        String out = ServerRun.run(dir, "[bad_luck]\ntntPercent = 100\n", "gamemode creative", "/clover get 2", "use", "/clover set lucky",
                "/clover textscreen off", "respawn", "/clover stats", "use");
        assertTrue(out.contains("used=1  lucky=0  tnt=1"), out);
        assertEquals(1, count(out, "[world] spawned minecraft:tnt"), out);
        assertEquals(1, count(out, "[actionbar]"), out);
    }

    @Test
    void rollModesDecideBetweenLuckAndBadLuck() throws Exception {
        // BAD_ONLY gives TNT even with both bad-luck chances at 0. LUCKY_ONLY beats a certain TNT,
        // and a player override of bad beats a LUCKY_ONLY config.
        String badOnly = use("[clover_use]\nrollMode = \"BAD_ONLY\"\n[bad_luck]\ntntPercent = 0\ncreeperPercent = 0\n", "use", "use");
        assertEquals(2, count(badOnly, "[world] spawned minecraft:tnt"), badOnly);
        String luckyOnly = use("[clover_use]\nrollMode = \"LUCKY_ONLY\"\n[bad_luck]\ntntPercent = 100\n", "use");
        assertTrue(luckyOnly.contains("[actionbar] Lucky!") && !luckyOnly.contains("minecraft:tnt"), luckyOnly);
        String overridden = use("[clover_use]\nrollMode = \"LUCKY_ONLY\"\n", "gamemode creative", "/clover set bad", "use");
        assertTrue(overridden.contains("Bad luck"), overridden);
    }

    @Test
    void aCloverIsUsedOnlyInSurvivalWithConsumeCloverOn() throws Exception {
        // Either consumeClover = false or creative mode leaves all 5 clovers.
        String kept = use("[clover_use]\nconsumeClover = false\n", "use", "inventory");
        assertTrue(kept.contains("0: Four-Leaf Clover x5"), kept);
        String creative = use(null, "gamemode creative", "use", "inventory");
        assertTrue(creative.contains("0: Four-Leaf Clover x5"), creative);
    }

    @Test
    void blacklistedItemsLeaveThePools() throws Exception {
        // The unparsable entry sits beside two item ids. The roulette view must still show both
        // pools, each counting 4 items.
        String out = ServerRun.run(dir, "[clover_use]\nextraBlacklist = [\"minecraft:diamond\", \"minecraft:nether_star\", \"not an id\"]\n", "/clover roulette");
        assertTrue(out.contains("common vanilla     = 60%  (4 items)") && out.contains("(4 items)\n[chat]  change"), out);
    }

    @Test
    void cooldownRefusesAUseUntilItRunsOut() throws Exception {
        // With a 5-tick cooldown, the second immediate use is refused once. The use after waiting
        // goes through, making 2 lucky results.
        String out = use("[anti_spam]\nuseCooldownEnabled = true\nuseCooldownTicks = 5\n[bad_luck]\nenabled = false\n", "use", "use", "wait 4", "use");
        assertEquals(1, count(out, "[error] magic_clover:four_leaf_clover is on cooldown"), out);
        assertEquals(2, count(out, "[actionbar] Lucky!"), out);
    }
}
