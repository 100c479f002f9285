/*
 * Registers the recipe type thehammermod:hammer, which recipeHammer recipes are grouped and looked
 * up by.
 */
package calmedex.thehammermod.init;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import calmedex.thehammermod.recipes.recipeHammer;

public class initRecipeTypes {

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "thehammermod");
    /**
     * An empty anonymous class gives a distinct RecipeType instance. Reusing the name "hammer"
     * from the serializer does not clash, because the two use separate registries.
     */
    public static final RegistryObject<RecipeType<recipeHammer>> HAMMER_RECIPE_TYPE = RECIPE_TYPES.register("hammer", () -> new RecipeType<recipeHammer>() {});

}
