// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item;

/** The brush. */
public class BrushItem extends Item {
    public BrushItem(Properties properties) { super(properties); }
}
