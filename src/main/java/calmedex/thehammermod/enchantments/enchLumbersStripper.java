/*
 * Defines an uncommon main-hand DIGGER enchantment that, like enchLumbersPlanker, is accepted only
 * on AxeItem and itemPaxel items. It refuses LUMBERS_PLANKER, DIGGERS_VOID and the vanilla
 * Enchantments.f_44985_.
 */
package calmedex.thehammermod.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.items.itemPaxel;

public class enchLumbersStripper extends Enchantment {

    public enchLumbersStripper(){
        super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    public boolean m_6081_(ItemStack itemStack) {

        // Both item checks use instanceof, so subclasses of AxeItem or itemPaxel are accepted too;
        // the two methods must keep the same list.
        return itemStack.m_41720_() instanceof AxeItem || itemStack.m_41720_() instanceof itemPaxel;
        }

    public boolean canApplyAtEnchantingTable(ItemStack itemStack) {
        return itemStack.m_41720_() instanceof AxeItem || itemStack.m_41720_() instanceof itemPaxel;
        }
    // this enchantment conflicts with others so add this method
    protected boolean m_5975_(@NotNull Enchantment enchantment){
        // Every enchantment not named in this chain of checks returns true.
        return enchantment != initEnchantments.LUMBERS_PLANKER.get() && enchantment != initEnchantments.DIGGERS_VOID.get() && enchantment != Enchantments.f_44985_;
    }
}
