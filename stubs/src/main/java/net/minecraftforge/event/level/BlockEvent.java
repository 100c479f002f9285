// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(Level level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public BlockPos getPos() { return pos; }

    /** A player is about to break a block; cancel to keep it. Carries the experience the break drops. */
    public static class BreakEvent extends BlockEvent {
        private final Player player;
        private int exp;

        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
            super(level, pos, state);
            this.player = player;
            if (state != null && ForgeHooks.isCorrectToolForDrops(state, player)) {
                exp = state.m_60734_().getExpDrop(state, EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44985_, player.m_21205_()));
            }
        }

        @Override public boolean isCancelable() { return true; }

        public int getExpToDrop() { return exp; }
    }
}
