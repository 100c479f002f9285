// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public interface CraftingContainer extends Container {
}
