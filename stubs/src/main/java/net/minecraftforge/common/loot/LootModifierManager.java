// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

/** The global loot modifiers listed in data/forge/loot_modifiers/global_loot_modifiers.json, applied to every block's loot. */
public class LootModifierManager {
    private static final List<IGlobalLootModifier> MODIFIERS = new ArrayList<>();

    /** Reads the modifiers from the datapack files (paths below data/). */
    public static void load(Map<String, JsonElement> data) {
        MODIFIERS.clear();
        JsonElement list = data.get("forge/loot_modifiers/global_loot_modifiers.json");
        if (list == null) return;
        // Only the entries list is read. The file's replace flag is ignored, and one map stands
        // for all datapacks, so nothing is merged across packs as in Forge.
        for (JsonElement entry : list.getAsJsonObject().getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            JsonElement file = data.get(id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
            if (file == null) throw new IllegalStateException("Missing loot modifier file for " + id);
            JsonObject json = file.getAsJsonObject();
            Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
            if (codec == null) throw new IllegalStateException("Unknown loot modifier type " + json.get("type") + " in " + id);
            MODIFIERS.add(codec.parse(json));
        }
    }

    public static List<ItemStack> apply(List<ItemStack> loot, LootContext context) {
        ObjectArrayList<ItemStack> result = new ObjectArrayList<>(loot);
        for (IGlobalLootModifier modifier : MODIFIERS) result = modifier.apply(result, context);
        return result;
    }
}
