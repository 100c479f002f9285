// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode;

    public ServerPlayer(ServerLevel level) {
        super(level);
        gameMode = new ServerPlayerGameMode(this);
    }

    public ServerLevel serverLevel() { return (ServerLevel) m_9236_(); }

    @Override public boolean m_7500_() { return gameMode.m_9295_(); }
}
