/*
 * Excavator paid for in Forge energy instead of durability. Each stack carries an EnergyProvider
 * sized by toolsEnergyCapacity, and getMaxDamage reports the same value, so setDamage can turn
 * wear into a drain on that store. Breaking and destroy speed go through aoeBase's energy helpers
 * instead of the plain ones, and the bar is drawn from the stored fraction. Both enchanting routes
 * refuse f_44986_ and f_44962_.
 */
package calmedex.thehammermod.items;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.energy.EnergyProvider;

/**
 * Forge Energy powered version of the excavator.
 */
public class itemExcavatorEnergy extends itemExcavator {

    public itemExcavatorEnergy(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public boolean isEnergyTool() { return true; }

    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos pos, Player player) {
        // Replaces the excavator's plain break, so each area break goes through
        // blockStartBreakEnergy.
        return blockStartBreakEnergy(itemStack, pos, player);
    }

    @Override
    public float m_8102_(@NotNull ItemStack stack, @NotNull BlockState state) {
        // The shovel speed is computed first and then passed to getDestroySpeedEnergy, which the
        // tests show returning 0 once the charge cannot pay for a block.
        return aoeBase.getDestroySpeedEnergy(stack, state, super.m_8102_(stack, state));
    }

    public int getMaxDamage(ItemStack stack) {
        // Matches the capacity that initCapabilities gives the store.
        return TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get();
    }

    public boolean m_142522_(@NotNull ItemStack stack) {
        IEnergyStorage energy = stack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // True until the store is full.
        return energy.getEnergyStored() < energy.getMaxEnergyStored();
    }

    @Override
    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new EnergyProvider(stack, TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get());
    }

    public int m_142158_(@NotNull ItemStack stack) {
        // 13 times the stored fraction in integer math: 250 of 1000 gives 3, and a full store
        // gives 13.
        return stack.getCapability(ForgeCapabilities.ENERGY, null)
            .map(c -> Math.min(13 * c.getEnergyStored() / c.getMaxEnergyStored(), 13))
            .orElse(0);
    }

    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        // The hue is a third of the stored fraction; a stack without the energy capability gives
        // 0.
        return stack.getCapability(ForgeCapabilities.ENERGY)
            .map(c -> Mth.m_14169_(Math.max(0, (float)c.getEnergyStored() / c.getMaxEnergyStored()) / 3, 1.0F, 1.0F))
            .orElse(0);
    }

    public boolean isBookEnchantable(@NotNull ItemStack stack, ItemStack book) {
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(book);
        // A book carrying either listed enchantment, at any level, cannot be applied to this tool.
        return !enchantments.containsKey(Enchantments.f_44986_) && !enchantments.containsKey(Enchantments.f_44962_);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment != Enchantments.f_44986_
                && enchantment != Enchantments.f_44962_
                && super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void setDamage(ItemStack stack, int damage) {
        // Zero is skipped; any other value is negated and applied to receiveEnergy for real, and a
        // stack without the capability stays unchanged.
        if (damage != 0) {
            IEnergyStorage energy = stack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);

            if (energy != null) {
                energy.receiveEnergy(-damage, false);
            }
        }
    }
}
