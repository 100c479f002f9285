// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.common;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** An entity (or block) that shears can shear. */
public interface IForgeShearable {
    boolean isShearable(ItemStack item, Level level, BlockPos pos);

    List<ItemStack> onSheared(Player player, ItemStack item, Level level, BlockPos pos, int fortune);
}
