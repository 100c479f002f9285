/*
 * Defines an uncommon main-hand enchantment in the DIGGER category. Its item checks accept only
 * aoeBase items whose tool type is not LUMBER, and refuse every other item.
 */
package calmedex.thehammermod.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import calmedex.thehammermod.items.aoeBase;

public class enchDiggersAoe extends Enchantment {

    public enchDiggersAoe(){
        super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    public int m_6586_() {
        return 5; // max lvl
    }
    public boolean m_6081_(ItemStack stack) {
        // m_6081_ and canApplyAtEnchantingTable use the same test, so a change to one must be made
        // in the other as well.
        if(stack.m_41720_() instanceof aoeBase aoe){
            return aoe.getToolType() != aoeBase.TOOL_TYPES.LUMBER;
        }
        return false;
    }
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        if(stack.m_41720_() instanceof aoeBase aoe){
            return aoe.getToolType() != aoeBase.TOOL_TYPES.LUMBER;
        }
        return false;
    }


}
