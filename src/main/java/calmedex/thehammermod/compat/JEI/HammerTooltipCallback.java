package calmedex.thehammermod.compat.JEI;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.recipes.recipeHammer;

public class HammerTooltipCallback implements IRecipeSlotTooltipCallback {


    @Nonnull
    private final recipeHammer hammerRecipe;

    /**
     * Multiplies by 100 and keeps at most two decimals, so 0.5 prints "50%" and 0.255 prints
     * "25.5%".
     */
    private static final DecimalFormat PERCENT = new DecimalFormat("#.##%");

    public HammerTooltipCallback(@Nonnull recipeHammer hammerRecipe) {
        this.hammerRecipe = hammerRecipe;
    }


    @Override
    public void onTooltip(IRecipeSlotView recipeSlotView, @NotNull List<Component> tooltip) {
        // Input slots get no chance line.
        if (recipeSlotView.getRole() == RecipeIngredientRole.OUTPUT) {
            Optional<ITypedIngredient<?>> displayed = recipeSlotView.getDisplayedIngredient();
            // The displayed ingredient is cast to ItemStack, so another type would throw here.
            // Each matching output adds its
            // own line, so a stack listed twice shows two chances, and a stack with no match adds
            // nothing.
            displayed.ifPresent(ingredient -> hammerRecipe.getOutput()
                    .stream()
                    .filter(output -> ItemStack.m_41656_((ItemStack) ingredient.getIngredient(), output.getStack()))
                    .forEach(output -> tooltip
                            .add(Component.m_237110_("jei.thehammermod.chance", PERCENT.format(output.getChance())))));
        }
    }

}
