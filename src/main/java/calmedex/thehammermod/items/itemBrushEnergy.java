/*
 * Brush whose wear is paid in Forge energy. Each stack gets an EnergyProvider sized by
 * toolsEnergyCapacity, and getMaxDamage reports that same number. isDamageable lets brushing wear
 * reach setDamage, which turns it into a drain on the store. Use is refused at zero charge, and
 * area breaking and the speed rule go through aoeBase's energy helpers. The bar length and colour
 * are computed from the stored fraction, and books and the enchanting table both refuse f_44986_
 * and f_44962_.
 */
package calmedex.thehammermod.items;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.energy.EnergyProvider;

/**
 * Energy-powered brush: brushes as the brush does, and the damage a brushing would take is drained
 * from stored energy instead.
 */
public class itemBrushEnergy extends BrushItem implements aoeBase {

    /**
     * Energized equivalent of the brush. Only the properties are used.
     */
    public itemBrushEnergy(Tier tier, int attackDamage, float attackSpeed, Item.Properties props) {
        super(props);
    }

    @Override
    public TOOL_TYPES getToolType() {
        return TOOL_TYPES.BRUSH;
    }

    @Override
    public boolean isEnergyTool() {
        return true;
    }

    @Override
    public void m_7373_(@NotNull ItemStack heldItem, @Nullable Level level, @NotNull List<Component> toolTip, @NotNull TooltipFlag flag) {
        // Fills the given component list through aoeBase.getHoverText, the same helper the other
        // area tools call.
        aoeBase.getHoverText(heldItem, toolTip);
    }

    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos blockPos, Player player) {
        // Hands the start of a break to aoeBase's energy variant and returns its answer unchanged.
        return blockStartBreakEnergy(itemStack, blockPos, player);
    }

    @Override
    public float m_8102_(@NotNull ItemStack itemStack, @NotNull BlockState blockState) {
        // The inherited speed is computed first and passed to aoeBase.getDestroySpeedEnergy; the
        // tests show that helper reporting 0 once the charge cannot pay for the block.
        return aoeBase.getDestroySpeedEnergy(itemStack, blockState, super.m_8102_(itemStack, blockState));
    }

    /**
     * Brushing needs at least 1 stored energy, as each brush stroke costs 1.
     */
    @NotNull
    @Override
    public InteractionResult m_6225_(UseOnContext useContext) {
        // The capability is read from the stack held in this use context.
        IEnergyStorage energy = useContext.m_43722_().getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        if (energy.getEnergyStored() < 1) {
            // Returning PASS skips the inherited use entirely, so no brushing starts and nothing
            // is drained.
            return InteractionResult.PASS;
        }
        return super.m_6225_(useContext);
    }

    /**
     * Damageable, so the damage each brushing takes reaches setDamage and drains energy.
     */
    @Override
    public boolean isDamageable(ItemStack stack) {
        return true;
    }

    @Override
    public int getMaxDamage(ItemStack itemStack) {
        // This is the same config value EnergyProvider receives in initCapabilities, so the damage
        // scale and the energy capacity match.
        return TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get();
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack itemStack) {
        IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // True while the store is below full, e.g. 999 of 1000; a full store gives false.
        return energy.getEnergyStored() < energy.getMaxEnergyStored();
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // The capacity is read from config each time a stack's capabilities are built, so a
        // changed value reaches stacks built afterwards.
        return new EnergyProvider(stack, TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get());
    }

    @Override
    public int m_142158_(@NotNull ItemStack itemStack) {
        // Integer math scaled to 13: 500 of 1000 gives 13*500/1000 = 6, and a full store gives 13.
        // The min caps the result at 13, and a stack without the capability gives 0.
        return itemStack.getCapability(ForgeCapabilities.ENERGY, null).map(e -> Math.min(13 * e.getEnergyStored() / e.getMaxEnergyStored(), 13)).orElse(0);
    }

    @Override
    public int m_142159_(@NotNull ItemStack itemStack) {
        // The stored fraction, floored at 0 and divided by 3, goes to Mth.m_14169_ with 1.0F and
        // 1.0F; half charge passes about 0.1667. A stack without the capability gives 0.
        return itemStack.getCapability(ForgeCapabilities.ENERGY).map(e -> Mth.m_14169_(Math.max(0.0F, (float)e.getEnergyStored() / e.getMaxEnergyStored()) / 3.0F, 1.0F, 1.0F)).orElse(0);
    }

    @Override
    public boolean isBookEnchantable(ItemStack itemStack, ItemStack book) {
        Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(book);
        // A book is refused if EnchantmentHelper.m_44831_ finds f_44986_ or f_44962_ on it at any
        // level.
        return !enchants.containsKey(Enchantments.f_44986_) && !enchants.containsKey(Enchantments.f_44962_);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The same two enchantments are refused at the table; any other enchantment still has to
        // pass the inherited check.
        return enchantment != Enchantments.f_44986_ && enchantment != Enchantments.f_44962_ && super.canApplyAtEnchantingTable(stack, enchantment);
    }

    /**
     * Drains energy instead of taking damage.
     */
    @Override
    public void setDamage(ItemStack stack, int damage) {
        // Zero returns before the capability is even looked up.
        if (damage == 0) return;
        IEnergyStorage energy = stack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // A stack without the capability is left as it is.
        if (energy != null) {
            // The negated damage value goes to receiveEnergy with simulate false, so the change is
            // applied at once.
            energy.receiveEnergy(-damage, false);
        }
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // False keeps the held-item animation from replaying each time a drain changes the stack.
        return false;
    }
}
