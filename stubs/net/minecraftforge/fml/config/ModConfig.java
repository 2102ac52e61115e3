// Stand-in for Forge: a mod's config file, <game dir>/config/<modid>-<type>.toml, read through night-config.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;
    private CommentedFileConfig file;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public ForgeConfigSpec getSpec() { return spec; }

    /** Reads the file (created when missing), corrects it from the spec and writes it back. */
    public void load(Path gameDir) throws IOException {
        if (file == null) {
            Path path = gameDir.resolve("config").resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
            Files.createDirectories(path.getParent());
            file = CommentedFileConfig.builder(path).preserveInsertionOrder().build();
        }
        file.load();
        spec.correct(file);
        file.save();
    }
}
