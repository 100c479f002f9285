// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;

/** How a server player breaks blocks; the mod's mixin overwrites m_9280_. */
public class ServerPlayerGameMode {
    protected ServerLevel f_9244_;
    protected final ServerPlayer f_9245_;
    private GameType f_9247_ = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.f_9245_ = player;
        this.f_9244_ = player.serverLevel();
    }

    public boolean m_9295_() { return f_9247_ == GameType.CREATIVE; }

    /** Breaking a block as the player. The mod's mixin replaces this body; reaching it means Mixin was not applied. */
    public boolean m_9280_(BlockPos pos) {
        throw new IllegalStateException("ServerPlayerGameMode.m_9280_ is not overwritten: start the JVM with the host's Mixin agent");
    }

    private boolean removeBlock(BlockPos pos, boolean canHarvest) {
        BlockState state = f_9244_.m_8055_(pos);
        return state.onDestroyedByPlayer(f_9244_, pos, f_9245_, canHarvest, f_9244_.m_6425_(pos));
    }
}
