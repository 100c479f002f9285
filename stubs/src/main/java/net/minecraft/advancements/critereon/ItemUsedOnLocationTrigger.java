// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.advancements.critereon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Advancement trigger; the stand-in records each firing on the player's level. */
public class ItemUsedOnLocationTrigger {
    private final String name;

    public ItemUsedOnLocationTrigger(String name) { this.name = name; }

    public void m_285767_(ServerPlayer player, BlockPos pos, ItemStack stack) {
        player.m_9236_().record("trigger " + name + " " + pos + " " + stack.m_41720_());
    }
}
