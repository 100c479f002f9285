// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block;

/** Blocks only operators may break (command blocks); the stand-in world places none. */
public interface GameMasterBlock {
}
