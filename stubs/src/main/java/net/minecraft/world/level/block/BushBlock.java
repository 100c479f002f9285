// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

/** Plants that stand on a block. */
public class BushBlock extends Block {
    public BushBlock(Properties properties, Property<?>... stateProperties) { super(properties, stateProperties); }
}
