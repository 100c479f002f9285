/*
 * Registers the hammer recipes with JEI. registerCategories adds one HammerRecipeCategory built
 * with JEI's GUI helper, registerRecipeCatalysts marks eight hammer items as catalysts for the
 * HAMMER type, and registerRecipes hands over the list from TheHammerMod.HAMMER_REGISTRY. The
 * HAMMER type and the category's own type share the thehammermod:jei_hammer id and the
 * recipeHammer class, so catalysts and recipes are shown under that category.
 */
package calmedex.thehammermod.compat.JEI;

import javax.annotation.Nonnull;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.init.initItems;
import calmedex.thehammermod.recipes.recipeHammer;

/**
 * This is the JEI Plugin class
 */
@JeiPlugin //import from JEI
public class JEIPlugin implements IModPlugin { //implements IModPlugin, another JEI import
    //create the recipe type
    private static final RecipeType<recipeHammer> HAMMER = RecipeType.create("thehammermod", "jei_hammer", recipeHammer.class);

    @NotNull
    public ResourceLocation getPluginUid() {
        // Identifies this plugin to JEI, and is separate from the jei_hammer recipe type id.
        return new ResourceLocation("thehammermod", "jei");
    }

    public void registerCategories(@Nonnull IRecipeCategoryRegistration registration) {
        final IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(new HammerRecipeCategory(guiHelper));
    }

    public void registerRecipeCatalysts(@Nonnull IRecipeCatalystRegistration registration) {
        // Each hammer tier gets its own catalyst stack, and all of them point at the same HAMMER
        // type, so a new tier needs its own line here to appear as a catalyst.
        registration.addRecipeCatalyst(new ItemStack(initItems.HAMMER_WOODEN.get()),HAMMER);
        registration.addRecipeCatalyst(new ItemStack(initItems.HAMMER_STONE.get()),HAMMER);
        registration.addRecipeCatalyst(new ItemStack(initItems.HAMMER_GOLDEN.get()),HAMMER);
        registration.addRecipeCatalyst(new ItemStack(initItems.HAMMER_IRON.get()),HAMMER);
        registration.addRecipeCatalyst(new ItemStack(initItems.HAMMER_COPPER.get()),HAMMER);
        registration.addRecipeCatalyst(new ItemStack(initItems.HAMMER_DIAMOND.get()),HAMMER);
        registration.addRecipeCatalyst(new ItemStack(initItems.HAMMER_NETHERITE.get()),HAMMER);
        registration.addRecipeCatalyst(new ItemStack(initItems.HAMMER_ENERGY.get()),HAMMER);
    }

    public void registerRecipes(@Nonnull IRecipeRegistration registration) {
        registration.addRecipes(HAMMER, TheHammerMod.HAMMER_REGISTRY.getRecipeList());
    }


}
