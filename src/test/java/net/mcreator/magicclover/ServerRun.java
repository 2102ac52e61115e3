package net.mcreator.magicclover;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the stand-in server (net.minecraft.server.Main) in its own JVM with a game dir of the test's,
 * types lines into its console and collects what it prints.
 */
final class ServerRun {
    final Path config;
    private final Process process;
    private final Writer console;
    private final StringBuffer out = new StringBuffer();
    private final Thread reader;

    /** The config text, when given, is the config file the server finds at start. */
    ServerRun(Path gameDir, String configText) throws IOException {
        config = gameDir.resolve("config/magic_clover-common.toml");
        if (configText != null) {
            Files.createDirectories(config.getParent());
            Files.writeString(config, configText);
        }
        process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main", "--gameDir", gameDir.toString())
                .redirectErrorStream(true).start();
        console = process.outputWriter();
        reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line = r.readLine(); line != null; line = r.readLine()) out.append(line).append('\n');
            } catch (IOException ignored) {
                // the server ended
            }
        });
        reader.start();
    }

    static String run(Path gameDir, String configText, String... lines) throws Exception {
        ServerRun server = new ServerRun(gameDir, configText);
        server.type(lines);
        return server.stop();
    }

    void type(String... lines) throws IOException {
        for (String line : lines) console.write(line + "\n");
        console.flush();
    }

    /** Waits until the server has printed the text. */
    void await(String text) throws InterruptedException {
        for (int i = 0; i < 300 && !out.toString().contains(text); i++) Thread.sleep(100);
        assertTrue(out.toString().contains(text), () -> "no \"" + text + "\" in:\n" + out);
    }

    String stop() throws Exception {
        type("stop");
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the server did not stop");
        reader.join();
        return out.toString();
    }

    static int count(String output, String text) {
        return output.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }
}
