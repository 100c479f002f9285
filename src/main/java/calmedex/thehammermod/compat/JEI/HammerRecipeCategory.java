/*
 * Shows hammer recipes in JEI. The category supplies a 166 by 40 background cut from the top-left
 * corner of the mod's jei_hammer texture, a translated title, and a layout with one input slot and
 * up to thirteen output slots. Each output slot gets its own HammerTooltipCallback for the same
 * recipe, which adds chance lines when the slot is hovered. The recipe type is built from the same
 * thehammermod:jei_hammer id that JEIPlugin uses for its HAMMER type, and that shared id is what
 * ties registered recipes and catalysts to this category.
 */
package calmedex.thehammermod.compat.JEI;

import javax.annotation.Nonnull;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.recipes.recipeHammer;

public class HammerRecipeCategory implements IRecipeCategory<recipeHammer> {

      /**
       * Must stay equal to the namespace and path in JEIPlugin.HAMMER, or the recipes registered
       * there will not reach this category.
       */
      @Nonnull
      private static final ResourceLocation UID = new ResourceLocation("thehammermod","jei_hammer");
        @Nonnull
        private static final ResourceLocation texture = new ResourceLocation("thehammermod","textures/gui/jei_hammer.png");
        @Nonnull
        private final IDrawableStatic background;

        public HammerRecipeCategory(@Nonnull IGuiHelper guiHelper) {
            background = guiHelper.createDrawable(texture, 0, 0, 166, 40);

        }
        @Nonnull
        @Override
        public IDrawable getBackground() {
            return background;
        }

        @Override
        public IDrawable getIcon() {
            return null;
        }

        @Override
        public @NotNull RecipeType<recipeHammer> getRecipeType() {
            return new RecipeType<recipeHammer>(UID, recipeHammer.class);
        }

        @Nonnull
        @Override
        public Component getTitle() {
            return Component.m_237115_("jei.thehammermod.hammer");

        }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, recipeHammer recipe, @NotNull IFocusGroup focuses) {
           // need the input item and max of 13 outputs
            //do input slot
            builder.addSlot(RecipeIngredientRole.INPUT, 11, 19).addIngredients(recipe.getInput());
            //do output max 13
            int outputCount = Integer.min(13,recipe.getOutputsWithoutChance().size());
            for(int i=0;i<outputCount;i++){
                // Slots are placed seven per row, 18 pixels apart: i=0 lands at (39,1), i=6 at
                // (147,1), i=7 wraps to (39,19), and i=12, the last allowed, lands at (129,19).
                int slotX = 39 + ((i % 7) * 18);
                int slotY = 1 + ((i/7) * 18);
                ItemStack outputStack = recipe.getOutputsWithoutChance().get(i);
                builder.addSlot(RecipeIngredientRole.OUTPUT, slotX, slotY).addItemStack(outputStack).addTooltipCallback(new HammerTooltipCallback(recipe));
            }
        }

    }
