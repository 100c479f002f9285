/*
 * Turns hammer recipes from JSON and from the network into recipeHammer objects, and writes them
 * back onto the network. readFromJson parses the input ingredient and each outputs entry, with
 * readOutput from the base serializer building the stack. m_6178_ writes the input, a count and
 * then stack-chance pairs, and m_8005_ reads them back in that same order.
 */
package calmedex.thehammermod.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import calmedex.thehammermod.init.initItems;

/**
 * Reads a recipe of type thehammermod:hammer: one "input" ingredient and a list of "outputs", each
 * an item with a "chance" from 0 to 1 (1 when left out). On the network: the input, the number of
 * outputs, then each output's stack and chance.
 */
public class HammerRecipeSerializer extends recipeSerializer<recipeHammer> {

    @Override
    public ItemStack getIcon() {
        // The iron hammer stands for this recipe type wherever an icon is asked for.
        return new ItemStack(initItems.HAMMER_IRON.get());
    }

    @Override
    protected recipeHammer readFromJson(@Nonnull ResourceLocation recipeId, @Nonnull JsonObject json) {
        Ingredient input = Ingredient.m_43917_(json.get("input"));
        List<ItemStackWithChance> outputs = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray("outputs")) {
            JsonObject output = element.getAsJsonObject();
            // A missing "chance" key gives 1.0F; a present one is read as a float exactly as
            // written.
            float chance = output.has("chance") ? output.get("chance").getAsFloat() : 1.0F;
            outputs.add(new ItemStackWithChance(readOutput(output), chance));
        }
        return new recipeHammer(recipeId, input, outputs);
    }

    @Override
    public void m_6178_(@Nonnull FriendlyByteBuf buffer, @Nonnull recipeHammer recipe) {
        recipe.getInput().m_43923_(buffer);
        // The count comes first so that m_8005_ knows how many stack-chance pairs follow.
        buffer.m_130130_(recipe.getOutput().size());
        for (ItemStackWithChance output : recipe.getOutput()) {
            buffer.m_130055_(output.getStack());
            // Each chance follows its stack, matching the read order in m_8005_.
            buffer.writeFloat(output.getChance());
        }
    }

    @Override
    public recipeHammer m_8005_(@Nonnull ResourceLocation recipeId, @Nonnull FriendlyByteBuf buffer) {
        Ingredient input = Ingredient.m_43940_(buffer);
        List<ItemStackWithChance> outputs = new ArrayList<>();
        // Counts down from the written size; a size of 0 gives an empty output list.
        for (int i = buffer.m_130242_(); i > 0; i--) {
            ItemStack stack = buffer.m_130267_();
            outputs.add(new ItemStackWithChance(stack, buffer.readFloat()));
        }
        return new recipeHammer(recipeId, input, outputs);
    }
}
