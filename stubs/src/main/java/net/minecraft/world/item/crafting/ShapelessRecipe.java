// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Crafting from ingredients in any slots: each ingredient matches one non-empty slot. */
public class ShapelessRecipe implements CraftingRecipe {
    public static final RecipeSerializer<ShapelessRecipe> SERIALIZER = new RecipeSerializer<>() {
        @Override public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
            List<Ingredient> ingredients = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray("ingredients")) ingredients.add(Ingredient.m_43917_(e));
            JsonObject result = json.getAsJsonObject("result");
            int count = result.has("count") ? result.get("count").getAsInt() : 1;
            // Unlike the game, this reader throws on no empty or oversized ingredient list and
            // reads no group or result NBT.
            return new ShapelessRecipe(id, ingredients, new ItemStack(ShapedRecipe.m_151278_(result), count));
        }

        /** The ingredients, their count first, then the result. */
        @Override public void m_6178_(FriendlyByteBuf buffer, ShapelessRecipe recipe) {
            buffer.m_130130_(recipe.ingredients.size());
            recipe.ingredients.forEach(ingredient -> ingredient.m_43923_(buffer));
            buffer.m_130055_(recipe.result);
        }

        @Override public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            List<Ingredient> ingredients = new ArrayList<>();
            for (int i = buffer.m_130242_(); i > 0; i--) ingredients.add(Ingredient.m_43940_(buffer));
            return new ShapelessRecipe(id, ingredients, buffer.m_130267_());
        }
    };

    private final ResourceLocation id;
    private final List<Ingredient> ingredients;
    private final ItemStack result;

    public ShapelessRecipe(ResourceLocation id, List<Ingredient> ingredients, ItemStack result) {
        this.id = id;
        this.ingredients = ingredients;
        this.result = result;
    }

    @Override public boolean m_5818_(CraftingContainer container, Level level) {
        List<Ingredient> left = new ArrayList<>(ingredients);
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;
            // Each filled slot takes the first unused ingredient it fits, with no backtracking,
            // unlike the game's matcher: ingredients [A or B, A] fail on slots holding A then B,
            // which the game accepts.
            if (!left.removeIf(new java.util.function.Predicate<>() {
                boolean done;
                @Override public boolean test(Ingredient ingredient) { return !done && (done = ingredient.test(stack)); }
            })) return false;
        }
        return left.isEmpty();
    }

    @Override public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) { return result.m_41777_(); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return result; }
    @Override public boolean m_8004_(int width, int height) { return width * height >= ingredients.size(); }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeSerializer<?> m_7707_() { return SERIALIZER; }
}
