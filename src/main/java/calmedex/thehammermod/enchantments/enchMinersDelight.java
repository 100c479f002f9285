/*
 * Defines a rare main-hand DIGGER enchantment that is accepted only on PickaxeItem and itemPaxel
 * items and refuses DIGGERS_VOID and the vanilla Enchantments.f_44985_. Its m_6183_ and m_6175_
 * return their own level-based values.
 */
package calmedex.thehammermod.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.items.itemPaxel;

public class enchMinersDelight extends Enchantment {

    public enchMinersDelight() {
        super(Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    protected boolean m_5975_(@NotNull Enchantment enchantment) {
        return enchantment != initEnchantments.DIGGERS_VOID.get() && enchantment != Enchantments.f_44985_ ;
    }

    @Override
    public boolean m_6081_(ItemStack itemStack) {
        return itemStack.m_41720_() instanceof PickaxeItem  || itemStack.m_41720_() instanceof itemPaxel;
    }

    public boolean canApplyAtEnchantingTable(ItemStack itemStack) {
        return itemStack.m_41720_() instanceof PickaxeItem  || itemStack.m_41720_() instanceof itemPaxel;
    }

    @Override
    public int m_6183_(int eLevel) {
        // Grows by 25 for each level, so level 1 gives 25 and level 3 gives 75.
        return eLevel * 25;
    }
    @Override
    public int m_6175_(int eLevel) {
        // Adds 50 to the parent class's m_6183_, not to this class's override, so the 25-per-level
        // rule above does not feed into this value.
        return super.m_6183_(eLevel) + 50;
    }
}
