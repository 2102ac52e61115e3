/*
 * Checks the clover command tree end to end. Each test starts a fresh server through ServerRun.run
 * in its own temporary directory, optionally with a config file, types a script of lines and then
 * searches the captured output. The scripts treat a line with a leading slash as typed by the
 * player Steve and a bare line as a console command, so the same subcommand is checked from both
 * sources. Creative-only subcommands are reached by first typing gamemode creative. Counts use
 * ServerRun.count, which counts non-overlapping occurrences of an exact text.
 */
package net.mcreator.magicclover;

import static net.mcreator.magicclover.ServerRun.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CloverCommandsTest {
    /**
     * Turns bad luck off, so every use in the default roll mode comes out lucky and the stats
     * lines stay predictable.
     */
    private static final String NO_BAD_LUCK = "[bad_luck]\nenabled = false\n";

    @TempDir
    Path dir;

    @Test
    void rollDropsNItemsForACreativePlayer() throws Exception {
        // A roll of 3 must spawn exactly 3 item entities and report that count in chat.
        String out = ServerRun.run(dir, null, "gamemode creative", "/clover roll 3");
        assertEquals(3, count(out, "[world] spawned minecraft:item"), out);
        assertTrue(out.contains("[chat] Rolled 3 item(s)."), out);
    }

    @Test
    void configShowsTheBakedValues() throws Exception {
        // Only grassPercent is set: 7 is shown as 7.00%, and the unset rollMode is shown as
        // DEFAULT.
        String out = ServerRun.run(dir, "[drops]\ngrassPercent = 7\n", "/clover config");
        assertTrue(out.contains("[chat]  drops.grass      = 7.00%") && out.contains("[chat]  rollMode         = DEFAULT"), out);
    }

    @Test
    void getFillsStacksOf64() throws Exception {
        // 70 fills one stack of 64 with 6 over, and the bare /clover get adds one more, so slot 1
        // holds 7.
        String out = ServerRun.run(dir, null, "gamemode creative", "/clover get 70 Steve", "/clover get", "inventory");
        assertTrue(out.contains("[chat] Gave 70 Four-Leaf Clover(s) to Steve."), out);
        assertTrue(out.contains("0: Four-Leaf Clover x64") && out.contains("1: Four-Leaf Clover x7"), out);
    }

    @Test
    void setOverridesTheRollModeUntilDefault() throws Exception {
        // The replace yields enabled = true plus tntPercent = 100, so a default roll is certain
        // TNT. The first use is forced lucky, so the single TNT must come from the use after the
        // override is cleared.
        String out = ServerRun.run(dir, NO_BAD_LUCK.replace("false", "true\ntntPercent = 100"), "gamemode creative", "/clover get 3",
                "/clover set lucky", "use", "/clover set default Steve", "use");
        assertTrue(out.contains("[chat] Set roll override for Steve -> LUCKY_ONLY"), out);
        assertTrue(out.indexOf("[actionbar] Lucky!") < out.indexOf("Cleared roll override"), out);
        assertEquals(1, count(out, "[world] spawned minecraft:tnt"), out);
    }

    @Test
    void statsCountEachUseForThePlayerOrANamedOne() throws Exception {
        // The player's own /clover stats and the console's clover stats Steve print the same line,
        // which gives 2 matches.
        String out = ServerRun.run(dir, NO_BAD_LUCK, "gamemode creative", "/clover get 2", "use", "use", "/clover stats", "clover stats Steve");
        assertEquals(2, count(out, "used=2  lucky=2  tnt=0  creeper=0"), out);
    }

    @Test
    void rouletteSetFromTheConsoleIsSavedAndShown() throws Exception {
        // The console may set the roulette. The rare share is shown as 100 minus 35, and the value
        // is written back into the config file.
        String out = ServerRun.run(dir, null, "clover roulette 35", "/clover roulette");
        assertTrue(out.contains("Roulette: 35% common vanilla / 65% rare vanilla + modded (saved to config)."), out);
        assertTrue(out.contains("[chat]  common vanilla     = 35%") && out.contains("[chat]  rare vanilla+mods  = 65%"), out);
        assertTrue(Files.readString(dir.resolve("config/magic_clover-common.toml")).contains("vanillaCommonPercent = 35"));
    }

    @Test
    void commandsListsEveryCommand() throws Exception {
        String out = ServerRun.run(dir, null, "/clover commands");
        // Every listed command starts its chat line with a slash, and 8 such lines are expected.
        assertEquals(8, count(out, "[chat] /"), out);
    }

    @Test
    void textscreenOffHidesTheActionBarLine() throws Exception {
        // Only the use after textscreen is switched back on may print an action bar line.
        String out = ServerRun.run(dir, NO_BAD_LUCK, "gamemode creative", "/clover get 2", "/clover textscreen off", "use",
                "/clover textscreen on", "use");
        assertEquals(1, count(out, "[actionbar]"), out);
        assertTrue(out.indexOf("[actionbar]") > out.indexOf("Text screen: ON"), out);
    }

    @Test
    void magiccloverRunsTheCloverTree() throws Exception {
        // magicclover accepts the same stats subcommand from the player and from the console.
        String out = ServerRun.run(dir, null, "/magicclover stats", "magicclover stats Steve");
        assertEquals(2, count(out, "Magic Clover stats for Steve:"), out);
    }

    @Test
    void resetcloverstatsZeroesTheCounters() throws Exception {
        // One lucky use is recorded and then cleared from the console.
        String out = ServerRun.run(dir, NO_BAD_LUCK, "gamemode creative", "/clover get", "use", "resetcloverstats Steve", "clover stats Steve");
        assertTrue(out.contains("Reset stats for Steve.") && out.contains("used=0  lucky=0  tnt=0  creeper=0"), out);
    }

    @Test
    void creativeOnlySubcommandsRefuseSurvivalPlayersAndTheConsole() throws Exception {
        // Steve is still in survival, so his three lines fail, and the console get fails too. That
        // makes four errors and leaves no clovers in the inventory.
        String out = ServerRun.run(dir, null, "/clover get 5", "/clover roll", "/clover set lucky", "clover get 5 Steve", "inventory");
        assertEquals(4, count(out, "[error]"), out);
        assertFalse(out.contains("Four-Leaf Clover x"), out);
    }

    @Test
    void operatorCommandsRefusePlayersWithoutPermission() throws Exception {
        // Steve lacks permission to set the roulette or reset stats, so both fail and the roulette
        // stays at its default of 60%.
        String out = ServerRun.run(dir, null, "/clover roulette 35", "/resetcloverstats Steve", "/clover roulette");
        assertEquals(2, count(out, "[error]"), out);
        assertTrue(out.contains("common vanilla     = 60%"), out);
    }

    @Test
    void unknownPlayerAndMissingPlayerAreErrors() throws Exception {
        // Steve is made creative so that get fails on the unknown name rather than on game mode.
        // The console's stats without a name fails because it needs a player.
        String out = ServerRun.run(dir, null, "gamemode creative", "/clover get 5 Nobody", "clover stats", "resetcloverstats Nobody");
        assertTrue(out.contains("[error] No player was found") && out.contains("[error] A player is required to run this command here"), out);
        assertEquals(3, count(out, "[error]"), out);
    }

    @Test
    void outOfRangeArgumentsAreErrors() throws Exception {
        // Bounds are checked while parsing: roulette above 100, roll below 1 and get of 641 each
        // fail before anything is spawned.
        String out = ServerRun.run(dir, null, "clover roulette 101", "gamemode creative", "/clover roll 0", "/clover get 641");
        assertTrue(out.contains("[error] Integer must not be more than 100, found 101"), out);
        assertTrue(out.contains("[error] Integer must not be less than 1, found 0") && out.contains("found 641"), out);
        assertFalse(out.contains("[world]"), out);
    }
}
