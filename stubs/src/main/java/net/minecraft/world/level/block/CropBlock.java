// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Wheat: ages 0..7; ripe it drops wheat and a seed, unripe a seed only. */
public class CropBlock extends BushBlock implements BonemealableBlock {
    public static final IntegerProperty f_52244_ = IntegerProperty.create("age", 0, 7);

    public CropBlock(Properties properties) { super(properties, f_52244_); }

    public boolean m_52307_(BlockState state) { return state.m_61143_(f_52244_) >= 7; }

    @Override protected List<ItemStack> getLoot(BlockState state, ItemStack tool) {
        List<ItemStack> loot = new ArrayList<>();
        if (m_52307_(state)) loot.add(new ItemStack(Items.WHEAT));
        loot.add(new ItemStack(m_5456_()));
        return loot;
    }
}
