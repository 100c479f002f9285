// Stand-in for the JEI API (the recipe viewer that loads the mod's plugin), written for this project.
package mezz.jei.api;

import net.minecraft.resources.ResourceLocation;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

public interface IModPlugin {
    ResourceLocation getPluginUid();

    default void registerCategories(IRecipeCategoryRegistration registration) {}

    default void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {}

    default void registerRecipes(IRecipeRegistration registration) {}
}
