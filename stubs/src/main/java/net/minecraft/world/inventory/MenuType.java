// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.inventory;

/** Kinds of menus; the stand-in opens none. */
public final class MenuType<T> {
    private MenuType() {}
}
