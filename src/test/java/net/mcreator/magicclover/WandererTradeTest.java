/*
 * Checks the wandering trader's clover offer through scripted server runs. A trader line and each
 * trade print a listing of offers, and trade n buys offer n. TRADER makes the offer certain and
 * fixes its price at 3 netherite ingots. Each test edits that text to vary the price range, the
 * uses and the lock after repeated purchases.
 */
package net.mcreator.magicclover;

import static net.mcreator.magicclover.ServerRun.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WandererTradeTest {
    private static final String TRADER = "[trades.wanderingTrader]\nofferChancePercent = 100\nnetheriteCostMin = 3\nnetheriteCostMax = 3\n";
    private static final String CLOVER_AT = " minecraft:netherite_ingot -> 1 magic_clover:four_leaf_clover";

    @TempDir
    Path dir;

    @Test
    void theTraderOffersACloverWithinThePriceRangeAndMaxUses() throws Exception {
        // Max becomes 4, so each of the four listings shows a price of 3 or 4. With maxUses 2, the
        // third purchase is out of stock, leaving 2 clovers.
        String out = ServerRun.run(dir, TRADER.replace("Max = 3", "Max = 4") + "unlimitedPurchases = false\nmaxUses = 2\n",
                "trader", "trader", "trader", "trader", "trade 2", "trade 2", "trade 2", "inventory");
        assertEquals(4, count(out, "2. 3" + CLOVER_AT + " (0/2 uses)") + count(out, "2. 4" + CLOVER_AT + " (0/2 uses)"), out);
        assertTrue(out.contains("(2/2 uses)") && out.contains("[error] Offer 2 is out of stock"), out);
        assertTrue(out.contains("0: Four-Leaf Clover x2"), out);
    }

    @Test
    void noCloverOfferWhenTheChanceMisses() throws Exception {
        // Only offerChancePercent contains 100, so the chance becomes 0 and only the apple offer
        // remains.
        String out = ServerRun.run(dir, TRADER.replace("100", "0"), "trader", "trader");
        assertEquals(2, count(out, "1. 1 minecraft:emerald -> 2 minecraft:apple"), out);
        assertFalse(out.contains("magic_clover:four_leaf_clover"), out);
    }

    @Test
    void nCloverPurchasesInARowLockTheOfferAtTheLockPriceAndAnotherTradeUnlocksIt() throws Exception {
        // listings[0] is the text before the first listing. After one purchase the price is still
        // 3. The second purchase reaches the count of 2 and locks the price at 10, and buying
        // offer 1 restores 3. With purchases left unlimited, the use cap reads 32767.
        String out = ServerRun.run(dir, TRADER + "cooldownAfterNCount = 2\nlockPriceNetheriteIngots = 10\n", "trader", "trade 2", "trade 2", "trade 1");
        String[] listings = out.split("\\[world] wandering trader offers:");
        assertTrue(listings[2].contains("2. 3" + CLOVER_AT + " (1/32767 uses)"), out);
        assertTrue(listings[3].contains("2. 10" + CLOVER_AT + " (2/32767 uses)"), out);
        assertTrue(listings[4].contains("2. 3" + CLOVER_AT + " (2/32767 uses)"), out);
    }

    @Test
    void noLockWhenCooldownAfterNIsOff() throws Exception {
        // With the lock off, even a count of 1 changes nothing: both purchases cost 3 and no
        // 64-ingot price appears.
        String out = ServerRun.run(dir, TRADER + "cooldownAfterN = false\ncooldownAfterNCount = 1\n", "trader", "trade 2", "trade 2");
        assertFalse(out.contains("64" + CLOVER_AT), out);
        assertEquals(2, count(out, "paid 3 minecraft:netherite_ingot"), out);
    }
}
