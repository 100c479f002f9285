// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** All loaded recipes; each recipe file is read by the serializer registered under its "type". */
public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    /** Reads data/<ns>/recipes/<path>.json (paths below data/) into recipes with id <ns>:<path>. */
    public void load(Map<String, JsonElement> data) {
        recipes.clear();
        data.forEach((path, json) -> {
            String[] parts = path.split("/", 3);
            if (parts.length < 3 || !parts[1].equals("recipes")) return;
            ResourceLocation id = new ResourceLocation(parts[0], parts[2].substring(0, parts[2].length() - ".json".length()));
            JsonObject object = json.getAsJsonObject();
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(object.get("type").getAsString()));
            if (serializer == null) throw new IllegalStateException("Unknown recipe type " + object.get("type") + " in " + id);
            recipes.add(serializer.m_6729_(id, object));
        });
    }

    /** The recipes a client got from the server, in place of its own. */
    public void replaceRecipes(Collection<Recipe<?>> received) {
        recipes.clear();
        recipes.addAll(received);
    }

    public Collection<Recipe<?>> m_44051_() { return recipes; }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return recipes.stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).filter(r -> r.m_5818_(container, level)).findFirst();
    }
}
