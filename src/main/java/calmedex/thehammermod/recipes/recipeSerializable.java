/*
 * Abstract base for recipes that only carry data: an id, a recipe type and an optional output
 * stack. It answers the Recipe interface from those fields. Its two boolean checks that take
 * inputs return false, so no container or size ever matches. The serializer and the icon both come
 * from getENSerializer, which subclasses must supply.
 */
package calmedex.thehammermod.recipes;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public abstract class recipeSerializable implements Recipe<Container> {

    @Nonnull
    protected final ResourceLocation id;
    /**
     * The output of this recipe. Can be a dummy item.
     */
    @Nullable
    protected final ItemStack outputDummy;
    @Nonnull
    protected final RecipeType<?> type;

    /**
     * The output stack may be null; it is stored without checks.
     */
    protected recipeSerializable(@Nullable ItemStack outputDummy, @Nonnull RecipeType<?> type,
                                 @Nonnull ResourceLocation id) {
        this.outputDummy = outputDummy;
        this.type = type;
        this.id = id;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return false;
    }

    @Nonnull
    @Override
    public ItemStack m_5874_(@Nonnull Container inv, @NotNull RegistryAccess registryAccess) {
        // Ignores both arguments and returns the stored stack itself, whatever the container
        // holds.
        return outputDummy;
    }

    @Nonnull
    @Override
    public ItemStack m_8042_() {
        // The icon comes from the subclass's serializer, so each recipe kind shows the icon its
        // serializer defines.
        return getENSerializer().getIcon();
    }

    @Nonnull
    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Nonnull
    @Override
    public RecipeSerializer<?> m_7707_() {
        return getENSerializer();
    }

    @Nonnull
    @Override
    public RecipeType<?> m_6671_() {
        return type;
    }


    @Override
    public boolean m_5598_() {
        // Every instance answers true; subclasses inherit this unless they override it.
        return true;
    }

    /**
     * Both m_8042_ and m_7707_ call this, so it must not return null.
     */
    protected abstract recipeSerializer<? extends recipeSerializable> getENSerializer();

    @Override
    public boolean m_5818_(@Nonnull Container inv, @Nonnull Level worldIn) {
        return false;
    }
}
