// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);

    ItemStack m_5874_(C container, RegistryAccess registryAccess);

    ItemStack m_8043_(RegistryAccess registryAccess);

    boolean m_8004_(int width, int height);

    /**
     * This default gives the empty stack in this stub, whereas Minecraft's default gives a
     * crafting table stack.
     */
    default ItemStack m_8042_() { return ItemStack.f_41583_; }

    ResourceLocation m_6423_();

    RecipeSerializer<?> m_7707_();

    RecipeType<?> m_6671_();

    default boolean m_5598_() { return false; }
}
