/*
 * Registers the serializer for the mod's hammer recipes, so recipe JSON whose type is
 * thehammermod:hammer is read by HammerRecipeSerializer.
 */
package calmedex.thehammermod.init;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import calmedex.thehammermod.recipes.HammerRecipeSerializer;
import calmedex.thehammermod.recipes.recipeHammer;
import calmedex.thehammermod.recipes.recipeSerializer;

public class initRecipeSerializers {

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "thehammermod");
    /**
     * The constructor reference builds one serializer when registration runs, and it must fit the
     * recipeSerializer<recipeHammer> field type.
     */
    public static final RegistryObject<recipeSerializer<recipeHammer>> HAMMER_RECIPE_SERIALIZER =RECIPE_SERIALIZERS.register("hammer", HammerRecipeSerializer::new);

}
