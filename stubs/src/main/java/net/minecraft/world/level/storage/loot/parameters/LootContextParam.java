// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {
}
