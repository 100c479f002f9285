// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 36 slots, the selected one held in the main hand. */
public class Inventory implements Container {
    private final ItemStack[] items = new ItemStack[36];
    public int selected;

    public Inventory() { java.util.Arrays.fill(items, ItemStack.f_41583_); }

    public ItemStack getSelected() { return items[selected]; }

    @Override public int m_6643_() { return items.length; }
    @Override public ItemStack m_8020_(int slot) { return items[slot]; }
    @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    /** Puts the stack in: first onto stacks of the same item and tag, then into empty slots. Shrinks it; true if any went in. */
    public boolean m_36054_(ItemStack stack) {
        int before = stack.m_41613_();
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                ItemStack slot = items[i];
                if (pass == 0 && !slot.m_41619_() && ItemStack.isSameItemSameTags(slot, stack)) {
                    int moved = Math.min(stack.m_41613_(), slot.getMaxStackSize() - slot.m_41613_());
                    slot.setCount(slot.m_41613_() + moved);
                    stack.setCount(stack.m_41613_() - moved);
                } else if (pass == 1 && slot.m_41619_()) {
                    int moved = Math.min(stack.m_41613_(), stack.getMaxStackSize());
                    ItemStack put = stack.m_41777_();
                    put.setCount(moved);
                    items[i] = put;
                    stack.setCount(stack.m_41613_() - moved);
                }
            }
        }
        return stack.m_41613_() < before;
    }

    /** How many of the item the slots hold. */
    public int countItem(net.minecraft.world.item.Item item) {
        int n = 0;
        for (ItemStack stack : items) if (stack.m_41720_() == item) n += stack.m_41613_();
        return n;
    }
}
