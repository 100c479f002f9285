// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft;

public enum ChatFormatting {
    GOLD, DARK_GRAY, GREEN
}
