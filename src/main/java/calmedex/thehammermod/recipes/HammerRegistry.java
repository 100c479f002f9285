package calmedex.thehammermod.recipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * The hammer recipes currently loaded, looked up by the block a hammer breaks.
 */
public class HammerRegistry {

    private final List<recipeHammer> recipes = new ArrayList<>();

    public void clearRecipes() {
        recipes.clear();
    }

    public void setRecipes(List<recipeHammer> recipeList) {
        recipes.clear();
        recipes.addAll(recipeList);
    }

    public List<recipeHammer> getRecipeList() {
        return recipes;
    }

    /**
     * The outputs, with their chances, of every recipe whose input takes the block's item; empty
     * when none does.
     */
    public List<ItemStackWithChance> getResult(Block block) {
        ItemStack blockStack = new ItemStack(block.m_5456_());
        List<ItemStackWithChance> result = new ArrayList<>();
        for (recipeHammer recipe : recipes) {
            if (recipe.getInput().test(blockStack)) {
                result.addAll(recipe.getOutput());
            }
        }
        return result;
    }
}
