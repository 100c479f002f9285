// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item;

/** Shears; the stand-in world uses only the mod's energy shears, so nothing beyond the item is kept. */
public class ShearsItem extends Item {
    public ShearsItem(Properties properties) { super(properties); }
}
