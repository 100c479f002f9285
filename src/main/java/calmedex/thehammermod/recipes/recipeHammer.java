/*
 * Holds a hammer recipe's input ingredient and its chance-weighted outputs, and ties it to the
 * hammer recipe type and serializer from the init classes. The base recipeSerializable receives
 * the first output's stack.
 */
package calmedex.thehammermod.recipes;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import calmedex.thehammermod.init.initRecipeSerializers;
import calmedex.thehammermod.init.initRecipeTypes;

/**
 * A hammer recipe: the block item it takes and the outputs, each with its chance.
 */
public class recipeHammer extends recipeSerializable {

    private final Ingredient input;
    private final List<ItemStackWithChance> output;

    public recipeHammer(@Nonnull ResourceLocation id, @Nonnull Ingredient input, @Nonnull List<ItemStackWithChance> output) {
        // An empty output list passes ItemStack.f_41583_ instead, so construction never reads a
        // missing element.
        super(output.isEmpty() ? ItemStack.f_41583_ : output.get(0).getStack(), initRecipeTypes.HAMMER_RECIPE_TYPE.get(), id);
        this.input = input;
        this.output = output;
    }

    @Nonnull
    @Override
    public ItemStack m_8043_(@Nonnull RegistryAccess registryAccess) {
        return outputDummy;
    }

    public Ingredient getInput() {
        return input;
    }

    public List<ItemStackWithChance> getOutput() {
        return output;
    }

    public List<ItemStack> getOutputsWithoutChance() {
        // Each stack comes from getStack, so the list holds copies and changing them leaves the
        // recipe untouched.
        return output.stream().map(ItemStackWithChance::getStack).collect(Collectors.toList());
    }

    @Override
    protected recipeSerializer<? extends recipeSerializable> getENSerializer() {
        return initRecipeSerializers.HAMMER_RECIPE_SERIALIZER.get();
    }
}
