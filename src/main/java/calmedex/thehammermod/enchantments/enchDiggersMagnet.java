/*
 * Defines an uncommon main-hand DIGGER enchantment whose m_5975_ check returns false only for
 * DIGGERS_VOID and true for every other enchantment; enchDiggersVoid rejects this enchantment in
 * turn, so the pairing is refused from both sides.
 */
package calmedex.thehammermod.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.init.initEnchantments;

public class enchDiggersMagnet extends Enchantment {

    public enchDiggersMagnet() {
        super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    protected boolean m_5975_(@NotNull Enchantment enchantment) {
        return enchantment != initEnchantments.DIGGERS_VOID.get();
    }
}
