// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
