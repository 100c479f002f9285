package calmedex.thehammermod.recipes;

import net.minecraft.world.item.ItemStack;

/**
 * One output of a hammer recipe and the chance (0 to 1) that it drops.
 */
public class ItemStackWithChance {

    private final ItemStack stack;
    private final float chance;

    public ItemStackWithChance(ItemStack stack, float chance) {
        this.stack = stack;
        this.chance = chance;
    }

    /**
     * A copy, so a dropped or displayed stack never changes the recipe's own.
     */
    public ItemStack getStack() {
        return stack.m_41777_();
    }

    public float getChance() {
        return chance;
    }
}
