// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {};
}
