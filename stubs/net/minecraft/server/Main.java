// Stand-in for the Minecraft server's start: loads the mod, then reads console lines until "stop".
// The game dir is the working directory, or the one named by --gameDir <dir>.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        Path gameDir = Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : ".");
        MinecraftServer server = new MinecraftServer(gameDir);
        server.start();
        System.out.println("Done! Type a command or an action (use, break, wait, trader, trade, respawn, gamemode, inventory, tabs, reload, stop)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) server.handle(line);
        }
    }
}
