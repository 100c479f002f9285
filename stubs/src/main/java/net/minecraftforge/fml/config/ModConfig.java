// Stand-in for the host (Forge), written for this project: a mod's registered config and the
// host's loading of it from <run folder>/config/<mod id>-<type>.toml.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraftforge.common.ForgeConfigSpec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;

public class ModConfig {

    public enum Type { COMMON, CLIENT, SERVER }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public Type getType() {
        return type;
    }

    public String getModId() {
        return modId;
    }


    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    /**
     * Host: reads runFolder/config/fileName, puts it right against the spec (defaults with their
     * comments for missing keys, defaults for wrong or out-of-range values), writes the file back
     * when that changed its text (or it did not exist) and hands the values to the spec.
     */
    public void load(Path runFolder) {
        Path file = runFolder.resolve("config").resolve(getFileName());
        try {
            Files.createDirectories(file.getParent());
            String before = Files.exists(file) ? Files.readString(file) : null;
            CommentedConfig read = TomlFormat.newConfig();
            if (before != null) {
                try {
                    read = TomlFormat.instance().createParser().parse(before);
                } catch (ParsingException e) {
                    throw new IllegalStateException("Cannot read config file " + file, e);
                }
            }
            CommentedConfig corrected = TomlFormat.newConfig(LinkedHashMap::new);
            spec.correct(read, corrected);
            String after = TomlFormat.instance().createWriter().writeToString(corrected);
            if (!after.equals(before)) {
                Files.writeString(file, after);
            }
            spec.acceptConfig(corrected);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot load config file " + file, e);
        }
    }
}
