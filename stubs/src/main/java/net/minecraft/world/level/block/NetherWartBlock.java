// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Ages 0..3; it keeps ticking (growing) below age 3. */
public class NetherWartBlock extends BushBlock {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);

    public NetherWartBlock(Properties properties) { super(properties, AGE); }

    public boolean m_6724_(BlockState state) { return state.m_61143_(AGE) < 3; }
}
