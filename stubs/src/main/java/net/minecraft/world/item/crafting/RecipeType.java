// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of recipe; recipes are matched against the registered instance. */
public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> f_44107_ = register("crafting");
    RecipeType<SmeltingRecipe> f_44108_ = register("smelting");

    static <T extends Recipe<?>> RecipeType<T> register(String name) {
        RecipeType<T> type = new RecipeType<>() {
            @Override public String toString() { return name; }
        };
        ForgeRegistries.RECIPE_TYPES.register(new ResourceLocation(name), type);
        return type;
    }
}
