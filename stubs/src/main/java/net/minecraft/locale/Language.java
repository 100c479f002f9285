// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.DataFiles;

/** en_us translations read from every assets/<namespace>/lang/en_us.json on the class path. */
public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            DataFiles.find("assets", ".json").forEach((path, json) -> {
                if (path.endsWith("/lang/en_us.json")) {
                    json.getAsJsonObject().entrySet().forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
                }
            });
        }
        return instance;
    }

    /** The translation, or the key itself when there is none (as the game shows it). */
    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
