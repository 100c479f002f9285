/*
 * Lets the hammer run on a Forge energy capability in place of durability. initCapabilities
 * attaches an EnergyProvider sized by the configured toolsEnergyCapacity. The bar methods and
 * setDamage read that capability back from the stack. Breaking is handed to the inherited
 * blockStartBreakEnergy. Enchanting is limited so that two listed enchantments never reach the
 * tool.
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
 * Forge Energy powered version of the hammer.
 */
public class itemHammerEnergy extends itemHammer {

    public itemHammerEnergy(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public boolean isEnergyTool() { return true; }

    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos pos, Player player) {
        // Hands the whole break to the inherited blockStartBreakEnergy and returns its result
        // unchanged.
        return blockStartBreakEnergy(itemStack, pos, player);
    }

    @Override
    public float m_8102_(@NotNull ItemStack stack, @NotNull BlockState state) {
        // The superclass result is passed as the base value to aoeBase.getDestroySpeedEnergy,
        // together with the stack and the block state.
        return aoeBase.getDestroySpeedEnergy(stack, state, super.m_8102_(stack, state));
    }

    //Max damage mirrors the configured energy capacity
    public int getMaxDamage(ItemStack stack) {
        // This is the same setting that sizes the EnergyProvider in initCapabilities, so the
        // damage range and the stored capacity agree.
        return TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get();
    }

    //Show the bar while the tool is not fully charged
    public boolean m_142522_(@NotNull ItemStack stack) {
        IEnergyStorage energy = stack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        return energy.getEnergyStored() < energy.getMaxEnergyStored();
    }

    @Override
    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new EnergyProvider(stack, TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get());
    }

    public int m_142158_(@NotNull ItemStack stack) {
        // Scales stored energy into 0..13 with integer division. For example, 500 of 1000 gives
        // 13*500/1000 = 6, and a full store gives 13. A stack without the capability gives 0.
        return stack.getCapability(ForgeCapabilities.ENERGY, null)
            .map(c -> Math.min(13 * c.getEnergyStored() / c.getMaxEnergyStored(), 13))
            .orElse(0);
    }

    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        // Passes a third of the charge fraction, kept at 0 or above, to Mth.m_14169_ with 1.0F for
        // both other arguments. A full store passes 1/3 and an empty one passes 0.
        return stack.getCapability(ForgeCapabilities.ENERGY)
            .map(c -> Mth.m_14169_(Math.max(0, (float)c.getEnergyStored() / c.getMaxEnergyStored()) / 3, 1.0F, 1.0F))
            .orElse(0);
    }

    public boolean isBookEnchantable(@NotNull ItemStack stack, ItemStack book) {
        // Forbid Mending and Unbreaking on energy held tools.
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(book);
        // Only the book's enchantments are checked, and the stack argument is ignored. A book
        // holding either listed enchantment is refused, whatever else it carries.
        return !enchantments.containsKey(Enchantments.f_44986_) && !enchantments.containsKey(Enchantments.f_44962_);
    }

    /**
     * Forbid Mending and Unbreaking enchantments.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment != Enchantments.f_44986_
                && enchantment != Enchantments.f_44962_
                && super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void setDamage(ItemStack stack, int damage) {
        // Zero damage is ignored. Any other value goes to receiveEnergy negated, so damage 3 asks
        // for -3 energy. The superclass is not called, so no damage value is stored on the stack
        // here.
        if (damage != 0) {
            IEnergyStorage energy = stack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);

            if (energy != null) {
                energy.receiveEnergy(-damage, false);
            }
        }
    }
}
