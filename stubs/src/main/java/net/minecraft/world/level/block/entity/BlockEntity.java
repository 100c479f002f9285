// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block.entity;

/** Extra data of a block at a position; the stand-in world's blocks have none. */
public class BlockEntity {
}
