/*
 * Defines an uncommon main-hand DIGGER enchantment whose m_5975_ check refuses six enchantments:
 * the mod's DIGGERS_MELTER, MINERS_DELIGHT, LUMBERS_PLANKER and DIGGERS_MAGNET, plus the vanilla
 * Enchantments.f_44985_ and f_44987_.
 */
package calmedex.thehammermod.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.init.initEnchantments;

public class enchDiggersVoid extends Enchantment {

    public enchDiggersVoid(){
        super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    protected boolean m_5975_(@NotNull Enchantment enchantment) {
        // Each of the four mod entries named here also lists DIGGERS_VOID in its own m_5975_, so
        // those pairs are refused from both sides.
        return enchantment != initEnchantments.DIGGERS_MELTER.get() &&
                enchantment != initEnchantments.MINERS_DELIGHT.get() &&
                enchantment != initEnchantments.LUMBERS_PLANKER.get() &&
                enchantment != initEnchantments.DIGGERS_MAGNET.get() &&
                enchantment != Enchantments.f_44985_ &&
                enchantment != Enchantments.f_44987_;
    }


}
