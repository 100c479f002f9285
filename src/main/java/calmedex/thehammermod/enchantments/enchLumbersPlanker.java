/*
 * Defines an uncommon main-hand DIGGER enchantment that is accepted only on AxeItem and itemPaxel
 * items, both in m_6081_ and at the enchanting table.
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

public class enchLumbersPlanker extends Enchantment {

    public enchLumbersPlanker() {
        super(Rarity.UNCOMMON, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    public boolean m_6081_(ItemStack itemStack) {
        // Kept identical to canApplyAtEnchantingTable below, so any change to one list needs the
        // same change in the other.
        return itemStack.m_41720_() instanceof AxeItem ||  itemStack.m_41720_() instanceof itemPaxel;
    }

    public boolean canApplyAtEnchantingTable(ItemStack itemStack) {
        return itemStack.m_41720_() instanceof AxeItem || itemStack.m_41720_() instanceof itemPaxel;
    }
    @Override
    protected boolean m_5975_(@NotNull Enchantment enchantment) {
        // Refuses LUMBERS_STRIPPER, DIGGERS_VOID and the vanilla f_44985_. enchLumbersStripper
        // refuses this enchantment in return, which makes the two mutually exclusive.
        return enchantment != initEnchantments.LUMBERS_STRIPPER.get() && enchantment != initEnchantments.DIGGERS_VOID.get() && enchantment != Enchantments.f_44985_;
    }



}
