// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Furnace smelting: the ingredient in slot 0 gives the result. */
public class SmeltingRecipe implements Recipe<Container> {
    public static final RecipeSerializer<SmeltingRecipe> SERIALIZER = new RecipeSerializer<>() {
        @Override public SmeltingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            JsonObject result = json.get("result").isJsonObject() ? json.getAsJsonObject("result") : null;
            // Unlike the game, an object result keeps no count and always gives one item.
            ItemStack output = result != null ? new ItemStack(ShapedRecipe.m_151278_(result))
                    : new ItemStack(ShapedRecipe.m_151278_(wrap(json.get("result").getAsString())));
            // Experience, cooking time, group and category are neither read here nor sent on the
            // network, where the game's cooking serializer does both, with cooking time defaulting
            // to 200 ticks.
            return new SmeltingRecipe(id, Ingredient.m_43917_(json.get("ingredient")), output);
        }

        /** The ingredient, then the result. */
        @Override public void m_6178_(FriendlyByteBuf buffer, SmeltingRecipe recipe) {
            recipe.ingredient.m_43923_(buffer);
            buffer.m_130055_(recipe.result);
        }

        @Override public SmeltingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            return new SmeltingRecipe(id, Ingredient.m_43940_(buffer), buffer.m_130267_());
        }
    };

    private static JsonObject wrap(String item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", item);
        return json;
    }

    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack result;

    public SmeltingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override public boolean m_5818_(Container container, Level level) { return ingredient.test(container.m_8020_(0)); }
    @Override public ItemStack m_5874_(Container container, RegistryAccess access) { return result.m_41777_(); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return result; }
    @Override public boolean m_8004_(int width, int height) { return true; }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeSerializer<?> m_7707_() { return SERIALIZER; }
    @Override public RecipeType<?> m_6671_() { return RecipeType.f_44108_; }
}
