// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block;

public class FlowerBlock extends BushBlock {
    public FlowerBlock(Properties properties) { super(properties); }
}
