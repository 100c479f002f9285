// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** The stand-in world has no fluids: every position holds the empty fluid, which leaves air behind. */
public class FluidState {
    public static final FluidState EMPTY = new FluidState();

    public BlockState createLegacyBlock() { return Blocks.AIR.m_49966_(); }
}
