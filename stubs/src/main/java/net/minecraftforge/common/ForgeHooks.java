// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;

public class ForgeHooks {
    /** A block that needs no special tool, or the player's held item is the right tool for it. */
    public static boolean isCorrectToolForDrops(BlockState state, Player player) {
        return !state.m_60734_().requiresCorrectToolForDrops() || player.m_21205_().isCorrectToolForDrops(state);
    }

    /** Posts the break event; -1 when the break is refused (game mode or a listener), else the experience to drop. */
    public static int onBlockBreakEvent(ServerLevel level, GameType gameType, ServerPlayer player, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (player.m_36187_(level, pos, gameType)) {
            level.m_7260_(pos, state, state, 3);
            return -1;
        }
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            level.m_7260_(pos, state, state, 3);
            return -1;
        }
        return event.getExpToDrop();
    }
}
