package calmedex.thehammermod.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import calmedex.thehammermod.init.initItems;

/**
 * Reads a recipe of type thehammermod:hammer: one "input" ingredient and a list of "outputs", each
 * an item with a "chance" from 0 to 1 (1 when left out).
 */
public class HammerRecipeSerializer extends recipeSerializer<recipeHammer> {

    @Override
    public ItemStack getIcon() {
        return new ItemStack(initItems.HAMMER_IRON.get());
    }

    @Override
    protected recipeHammer readFromJson(@Nonnull ResourceLocation recipeId, @Nonnull JsonObject json) {
        Ingredient input = Ingredient.m_43917_(json.get("input"));
        List<ItemStackWithChance> outputs = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray("outputs")) {
            JsonObject output = element.getAsJsonObject();
            float chance = output.has("chance") ? output.get("chance").getAsFloat() : 1.0F;
            outputs.add(new ItemStackWithChance(readOutput(output), chance));
        }
        return new recipeHammer(recipeId, input, outputs);
    }
}
