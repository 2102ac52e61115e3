/*
 * Covers start-up and the config life cycle. The tests check the banner and greeting, the default
 * config file that appears on first start, a reload after editing that file while the server runs,
 * and the correction of out-of-range or unknown values.
 */
package net.mcreator.magicclover;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadAndConfigTest {
    @TempDir
    Path dir;

    @Test
    void loadLogsTheBannerWritesTheConfigAndGreetsThePlayer() throws Exception {
        // With no config and no lines, the server must create the config file itself, with its
        // comments, sections and defaults.
        String out = ServerRun.run(dir, null);
        assertTrue(out.contains("Magic Clover v1.0.0 for Minecraft 1.20.1"), out);
        assertTrue(out.contains("Author(s): Jordan Sample"), out);
        assertTrue(out.contains("[chat] Magic Clover v1.0.0 (MC 1.20.1) initialized. Have fun!"), out);
        String config = Files.readString(dir.resolve("config/magic_clover-common.toml"));
        assertTrue(config.contains("[bad_luck]") && config.contains("tntPercent = 5") && config.contains("#Chance de sair TNT"), config);
        assertTrue(config.contains("[trades.wanderingTrader]") && config.contains("rollMode = \"DEFAULT\""), config);
    }

    @Test
    void reloadPutsAnEditedValueInForce() throws Exception {
        // Waits for Done! before touching the file, since with no config given the file only
        // appears once the server has started. The reload then puts 42 in force.
        ServerRun server = new ServerRun(dir, null);
        server.await("Done!");
        Files.writeString(server.config, Files.readString(server.config).replace("tntPercent = 5", "tntPercent = 42"));
        server.type("reload", "clover config");
        String out = server.stop();
        assertTrue(out.contains("tntChance       = 42.00%"), out);
    }

    @Test
    void invalidValuesAreCorrectedToTheirDefaults() throws Exception {
        // 500 is out of range and SOMETIMES is no mode, so they fall back to 5 and DEFAULT, both
        // in force and in the rewritten file.
        String out = ServerRun.run(dir, "[bad_luck]\ntntPercent = 500\n[clover_use]\nrollMode = \"SOMETIMES\"\n", "clover config");
        assertTrue(out.contains("tntChance       = 5.00%") && out.contains("rollMode         = DEFAULT"), out);
        String config = Files.readString(dir.resolve("config/magic_clover-common.toml"));
        assertTrue(config.contains("tntPercent = 5\n") && config.contains("rollMode = \"DEFAULT\""), config);
    }
}
