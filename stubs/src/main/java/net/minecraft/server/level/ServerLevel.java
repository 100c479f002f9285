// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, server.m_129894_(), seed);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
}
