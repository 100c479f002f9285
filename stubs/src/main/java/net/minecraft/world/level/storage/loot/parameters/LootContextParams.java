// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Only four parameters here; the game also defines more, such as block entity.
 */
public class LootContextParams {
    public static final LootContextParam<BlockState> f_81461_ = new LootContextParam<>("block_state");
    public static final LootContextParam<ItemStack> f_81463_ = new LootContextParam<>("tool");
    public static final LootContextParam<BlockPos> ORIGIN = new LootContextParam<>("origin");
    public static final LootContextParam<Entity> THIS_ENTITY = new LootContextParam<>("this_entity");
}
