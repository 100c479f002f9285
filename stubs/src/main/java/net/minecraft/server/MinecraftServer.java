// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeManager;

/** The server: its recipes and players; integrated unless built as dedicated. */
public class MinecraftServer {
    private final RecipeManager recipes;
    private final boolean dedicated;
    private final List<ServerPlayer> players = new ArrayList<>();

    public MinecraftServer(RecipeManager recipes, boolean dedicated) {
        this.recipes = recipes;
        this.dedicated = dedicated;
    }

    public RecipeManager m_129894_() { return recipes; }

    public boolean m_6982_() { return dedicated; }

    public List<ServerPlayer> getPlayers() { return players; }
}
