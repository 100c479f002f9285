/*
 * Abstract JSON serializer base. m_6729_ forwards to readFromJson, which subclasses implement.
 * Subclasses can call readOutput to turn a JSON element into an ItemStack through ShapedRecipe.
 */
package calmedex.thehammermod.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

public abstract class recipeSerializer<R extends Recipe<?>> implements RecipeSerializer<R> {

    public abstract ItemStack getIcon();

    @Nonnull
    @Override
    public R m_6729_(@Nonnull ResourceLocation recipeId, @Nonnull JsonObject json) throws NullPointerException {
        return readFromJson(recipeId, json);
    }

    protected abstract R readFromJson(@Nonnull ResourceLocation recipeId, @Nonnull JsonObject json);

    @Nonnull
    protected ItemStack readOutput(@Nonnull JsonElement obj) {
        // The element must be a JSON object; Gson's getAsJsonObject throws for any other element
        // kind.
        return ShapedRecipe.m_151278_(obj.getAsJsonObject()).m_7968_();
    }
}
