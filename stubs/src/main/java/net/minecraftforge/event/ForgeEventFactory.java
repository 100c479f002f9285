// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.event;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ForgeEventFactory {
    /** A tool broke in the player's hand; the stand-in records it on the player's level. */
    public static void onPlayerDestroyItem(Player player, ItemStack stack, InteractionHand hand) {
        player.m_9236_().record("destroyed item " + stack.m_41720_() + " " + hand);
    }
}
