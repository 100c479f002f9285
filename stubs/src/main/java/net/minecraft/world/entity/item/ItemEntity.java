// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped stack lying in the world. */
public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level);
        moveTo(x, y, z, 0, 0);
        this.stack = stack;
    }

    public ItemStack m_32055_() { return stack; }

    @Override public String toString() { return "ItemEntity[" + stack + " at " + m_20183_() + "]"; }
}
