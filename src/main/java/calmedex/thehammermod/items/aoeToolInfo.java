/*
 * Bundles the held stack, its item, tool type, remaining durability, silk-touch cost, a plant kind
 * code and an energy flag into one mutable record whose constructor stores each argument
 * unchanged.
 */
package calmedex.thehammermod.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class aoeToolInfo {

    public ItemStack handStack;
    public Item handItem;
    public aoeBase.TOOL_TYPES aoeType;
    public int remainingDurability;
    public int costSilkTouch;
    public int grassType;
    public boolean isEnergy;

    public aoeToolInfo(ItemStack itemStack, Item item, aoeBase.TOOL_TYPES type, int remaining, int silkTouchCost, int plantKind, boolean energy) {
        handStack = itemStack;
        handItem = item;
        aoeType = type;
        remainingDurability = remaining;
        costSilkTouch = silkTouchCost;
        grassType = plantKind;
        isEnergy = energy;
    }

}
