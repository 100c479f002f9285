// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
