package calmedex.thehammermod.items;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;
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
 * Energy-powered paxel, a tool that combines pickaxe, axe, shovel, and hoe functionality.
 */
public class itemPaxelEnergy extends itemPaxel {

    /**
     * Create a new instance of an energy-powered paxel.
     *
     * @param tier         The tier
     * @param attackDamage The attack damage of the tool
     * @param attackSpeed  The attack speed of the tool
     * @param props        The properties of item
     */
    public itemPaxelEnergy(Tier tier, float attackDamage, float attackSpeed, Item.Properties props) {
        super(tier, attackDamage, attackSpeed, props);
    }

    /**
     * Gets whether it uses energy or not.
     * @return True for using energy.
     */
    @Override
    public boolean isEnergyTool() {
        return true;
    }

    /**
     * Called when the player starts breaking a block; handles the area breaking using energy.
     *
     * @param itemStack The item stack used
     * @param blockPos  The block being mined
     * @param player    The player
     */
    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos blockPos, Player player) {
        return blockStartBreakEnergy(itemStack, blockPos, player);
    }

    /**
     * Whenever the player right clicks on a block while holding this paxel.
     *
     * @param useOnContext The context
     * @return Whether it was successful in performing an operation on the block
     */
    @NotNull
    @Override
    public InteractionResult m_6225_(UseOnContext useOnContext) {
        BlockState blockState = useOnContext.m_43725_().m_8055_(useOnContext.m_8083_());

        // The capability comes from the provider that initCapabilities attaches to stacks of this
        // item.
        IEnergyStorage energy = useOnContext.m_43722_().getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // The cost is the m_60800_ value rounded up, with a floor of 1: 0.5 costs 1, 1.5 costs 2,
        // and 0 or a negative value costs 1. It is checked before anything changes, so a short
        // charge leaves the block untouched.
        int cost = Integer.max(1, (int) Math.ceil(blockState.m_60800_(useOnContext.m_43725_(), useOnContext.m_8083_())));
        if (energy.getEnergyStored() < cost) {
            return InteractionResult.PASS;
        }

        // This override replaces the base one, so a use drains energy and never applies the base
        // class's damage of 1.
        if (onRightClick(useOnContext, blockState)) {

            // Energy is deducted only when a player is present and m_7500_ is false for them. A
            // negative receiveEnergy is how energy is drained throughout these items.
            if (useOnContext.m_43723_() != null && !useOnContext.m_43723_().m_7500_()) {
                energy.receiveEnergy(-cost, false);
            }

            if (useOnContext.m_43725_().f_46443_) {
                Minecraft.m_91087_().f_91061_.m_107355_(useOnContext.m_8083_(), blockState);
            }
            return InteractionResult.m_19078_(useOnContext.m_43725_().f_46443_);
        }

        return InteractionResult.PASS;
    }

    /**
     * Gets the rate of destroying a block, depending on the stored energy.
     *
     * @param itemStack The item being used for mining
     * @param blockState  The block that is being mined
     * @return The speed at which it will be mined
     */
    @Override
    public float m_8102_(@NotNull ItemStack itemStack, @NotNull BlockState blockState) {
        // The DiggerItem speed is computed first and then handed to the aoeBase helper, which
        // applies the stored-energy rule.
        return aoeBase.getDestroySpeedEnergy(itemStack, blockState, super.m_8102_(itemStack, blockState));
    }

    /**
     * Gets the maximum damage of the energized item, taken from the configured energy capacity.
     *
     * @param itemStack The item to get max damage
     * @return Max damage possible
     */
    @Override
    public int getMaxDamage(ItemStack itemStack) {
        // This must stay equal to the capacity given to EnergyProvider in initCapabilities, since
        // both read the same setting.
        return TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get();
    }

    /**
     * Whether the energy bar is shown.
     *
     * @param itemStack The ItemStack representing the item
     * @return True if the item is not fully charged.
     */
    @Override
    public boolean m_142522_(@NotNull ItemStack itemStack) {
        IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // The bar stays visible at every level below full, including empty.
        return energy.getEnergyStored() < energy.getMaxEnergyStored();
    }

    /**
     * Connects the capabilities between this item and the cap provider.
     *
     * @param stack The ItemStack representing the Item.
     * @param nbt The NBT
     * @return The energy capability provider
     */
    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new EnergyProvider(stack, TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get());
    }

    /**
     * Gets the width of the durability bar.
     *
     * @param itemStack  The ItemStack representing the item
     * @return The width of the bar
     */
    @Override
    public int m_142158_(@NotNull ItemStack itemStack) {
        // Integer division maps the stored fraction onto 0..13: 5000 of 10000 gives 65000 / 10000
        // = 6. The min caps the width at 13 if stored ever exceeds max. 13 * stored is int
        // arithmetic, so it stays exact only while stored is below Integer.MAX_VALUE / 13, about
        // 165 million.
        return itemStack.getCapability(ForgeCapabilities.ENERGY, null).map(e -> Math.min(13 * e.getEnergyStored() / e.getMaxEnergyStored(), 13)).orElse(0);
    }

    /**
     * Gets the durability bar's color.
     *
     * @param itemStack  The ItemStack representing the item
     * @return The color of the durability bar
     */
    @Override
    public int m_142159_(@NotNull ItemStack itemStack) {
        // The first argument runs from 0 when empty to 1/3 when full. Half full gives 0.5 / 3 ≈
        // 0.167.
        return itemStack.getCapability(ForgeCapabilities.ENERGY).map(e -> Mth.m_14169_(Math.max(0.0F, (float)e.getEnergyStored() / e.getMaxEnergyStored()) / 3.0F, 1.0F, 1.0F)).orElse(0);
    }

    /**
     * Whether or not this tool can interact with certain enchantments.
     *
     * @param itemStack The ItemStack representing the item
     * @param book the Book being used to try to enchantment this with
     * @return True if it can be enchanted by the book
     */
    @Override
    public boolean isBookEnchantable(ItemStack itemStack, ItemStack book) {
        Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(book);
        // A book carrying either of these two enchantments is refused, whatever else it holds.
        return !enchants.containsKey(Enchantments.f_44986_) && !enchants.containsKey(Enchantments.f_44962_);
    }

    /**
     * Checks if a certain enchantment can be applied to this item, by the Enchantment .table
     * @param stack The ItemStack representing the item
     * @param enchantment The enchantment to check
     * @return True if the enchantment can be applied in the enchantment table, false otherwise
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The same two enchantments are excluded at the table, so table and book rules agree.
        return enchantment != Enchantments.f_44986_ && enchantment != Enchantments.f_44962_ && super.canApplyAtEnchantingTable(stack, enchantment);
    }

    /**
     * Drains energy instead of taking damage.
     */
    @Override
    public void setDamage(ItemStack stack, int damage) {
        // A zero value is ignored. Any other value is drained from stored energy, and no damage is
        // recorded on the stack.
        if (damage == 0) return;
        IEnergyStorage energy = stack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        if (energy != null) {
            energy.receiveEnergy(-damage, false);
        }
    }
}
