// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** The growing tip of a vine (weeping vines): ages 0..25, and age 25 stops its growth. */
public class GrowingPlantHeadBlock extends Block {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 25);

    public GrowingPlantHeadBlock(Properties properties) { super(properties, AGE); }

    public BlockState m_187438_(BlockState state) { return state.m_61124_(AGE, 25); }

    public boolean m_187440_(BlockState state) { return state.m_61143_(AGE) == 25; }
}
