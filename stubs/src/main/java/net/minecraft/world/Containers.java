// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /** Drops the stack into the level as an item entity. */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        if (!stack.m_41619_()) level.addFreshEntity(new ItemEntity(level, x, y, z, stack));
    }
}
