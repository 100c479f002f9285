// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(RecipeManager recipes, long seed) {
        super(true, recipes, seed);
    }
}
