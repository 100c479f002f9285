// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

/** A loot condition. The stand-in reads one kind: minecraft:match_tool with a list of item ids. */
public interface LootItemCondition extends Predicate<LootContext> {
    static LootItemCondition[] fromJson(JsonArray array) {
        LootItemCondition[] conditions = new LootItemCondition[array == null ? 0 : array.size()];
        for (int i = 0; i < conditions.length; i++) {
            JsonObject json = array.get(i).getAsJsonObject();
            String type = json.get("condition").getAsString();
            // Any other condition type throws here, while the game parses many.
            if (!new ResourceLocation(type).equals(new ResourceLocation("match_tool"))) {
                throw new IllegalArgumentException("Unknown loot condition " + type);
            }
            Set<ResourceLocation> items = new HashSet<>();
            // Only the predicate's items list is read; fields such as tag, count and enchantments
            // are ignored, unlike the game.
            for (JsonElement item : json.getAsJsonObject("predicate").getAsJsonArray("items")) items.add(new ResourceLocation(item.getAsString()));
            conditions[i] = context -> {
                ItemStack tool = context.m_78953_(LootContextParams.f_81463_);
                return tool != null && items.contains(ForgeRegistries.ITEMS.getKey(tool.m_41720_()));
            };
        }
        return conditions;
    }
}
