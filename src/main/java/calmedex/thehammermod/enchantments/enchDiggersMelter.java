/*
 * Defines an uncommon main-hand DIGGER enchantment that is limited to pickaxes, shovels, axes,
 * hoes, shears and itemPaxel items. Its m_5975_ check refuses DIGGERS_VOID and the vanilla
 * Enchantments.f_44985_ and accepts everything else. enchDiggersVoid lists this enchantment too,
 * so that pair is rejected from either side.
 */
package calmedex.thehammermod.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.items.itemPaxel;

public class enchDiggersMelter extends Enchantment {

    public enchDiggersMelter(){super(Rarity.UNCOMMON, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }


    @Override
    protected boolean m_5975_(@NotNull Enchantment enchantment) {
        // The DIGGERS_VOID registry entry is fetched with get() on every check, and it is compared
        // by reference, not by id.
        return enchantment != initEnchantments.DIGGERS_VOID.get() && enchantment != Enchantments.f_44985_;
    }

    public boolean m_6081_(ItemStack itemStack) {
        // Because instanceof is used, a subclass of any listed type also passes;
        // canApplyAtEnchantingTable repeats this exact list and must be edited along with it.
        return itemStack.m_41720_() instanceof PickaxeItem || itemStack.m_41720_() instanceof ShovelItem || itemStack.m_41720_() instanceof AxeItem
                || itemStack.m_41720_() instanceof HoeItem || itemStack.m_41720_() instanceof ShearsItem || itemStack.m_41720_() instanceof itemPaxel;

    }

    public boolean canApplyAtEnchantingTable(ItemStack itemStack) {
        return itemStack.m_41720_() instanceof PickaxeItem || itemStack.m_41720_() instanceof ShovelItem || itemStack.m_41720_() instanceof AxeItem
                || itemStack.m_41720_() instanceof HoeItem || itemStack.m_41720_() instanceof ShearsItem || itemStack.m_41720_() instanceof itemPaxel;
    }
}
