// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

/** A block with one value for each of its properties; equal when block and values are. */
public class BlockState {
    private final Block block;
    private final ImmutableMap<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = ImmutableMap.copyOf(values);
    }

    public Block m_60734_() { return block; }

    public boolean m_60713_(Block other) { return block == other; }

    public boolean m_204336_(TagKey<Block> tag) { return ForgeRegistries.BLOCKS.tags().getTag(tag).contains(block); }

    public boolean isAir() { return block.isAir(); }

    public float m_60800_(BlockGetter level, BlockPos pos) { return block.getDestroySpeed(); }

    /**
     * Full cube for any non-air block; vanilla shapes vary, and plants such as flowers have no
     * collision.
     */
    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) { return isAir() ? VoxelShape.EMPTY : VoxelShape.BLOCK; }

    public MapColor m_284242_(BlockGetter level, BlockPos pos) { return block.getMapColor(); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(net.minecraft.world.level.block.state.properties.Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(net.minecraft.world.level.block.state.properties.Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        // The value is not checked against the property's allowed values, which vanilla does and
        // throws for.
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public ImmutableMap<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> m_61148_() { return values; }

    public boolean canHarvestBlock(BlockGetter level, BlockPos pos, Player player) { return block.canHarvestBlock(this, level, pos, player); }

    public boolean onDestroyedByPlayer(Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        return block.onDestroyedByPlayer(this, level, pos, player, willHarvest, fluid);
    }

    public BlockState getToolModifiedState(UseOnContext context, ToolAction action, boolean simulate) {
        return block.getToolModifiedState(this, context, action, simulate);
    }

    /**
     * Vanilla states are prebuilt shared instances that rely on identity; here m_61124_ builds a
     * new state on each call, so states must be compared with equals.
     */
    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
