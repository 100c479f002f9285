// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public enum EnchantmentCategory {
    DIGGER {
        @Override public boolean canEnchant(Item item) { return item instanceof DiggerItem; }
    },
    BREAKABLE {
        @Override public boolean canEnchant(Item item) { return item.isDamageable(new ItemStack(item)); }
    };

    public abstract boolean canEnchant(Item item);
}
