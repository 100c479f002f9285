package calmedex.thehammermod.items;

import java.util.List;
import java.util.Map;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IForgeShearable;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.energy.EnergyProvider;

/**
 * Energy-powered shears that break blocks in an area and draw from stored energy through the same
 * rules as the energy paxel.
 */
public class itemShearsEnergy extends ShearsItem implements aoeBase {

    /**
     * Energized equivalent of Shears. Only the properties are used.
     *
     * @param tier         The tier
     * @param attackDamage The attack damage of the tool
     * @param attackSpeed  The attack speed of the tool
     * @param props        The properties of item
     */
    public itemShearsEnergy(Tier tier, int attackDamage, float attackSpeed, Item.Properties props) {
        super(props);
    }

    /**
     * Get the tool type.
     * @return The tool type.
     */
    @Override
    public TOOL_TYPES getToolType() {
        return TOOL_TYPES.SHEARS;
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
     * Gets text to display in tooltip.
     *
     * @param heldItem  The item stack being hovered over
     * @param toolTip The tooltip context
     * @param flag   The flag
     */
    @Override
    public void m_7373_(@NotNull ItemStack heldItem, @Nullable Level level, @NotNull List<Component> toolTip, @NotNull TooltipFlag flag) {
        aoeBase.getHoverText(heldItem, toolTip);
    }

    /**
     * Called when the player starts breaking a block; handles the area breaking using energy.
     *
     * @param itemStack   The item stack used
     * @param blockPos    The block being mined
     * @param player      The player
     */
    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos blockPos, Player player) {
        return blockStartBreakEnergy(itemStack, blockPos, player);
    }

    /**
     * Called when a Block is destroyed using this Item. Does not damage the item.
     *
     * @param stack The item being used
     * @param state The block being broken
     * @return Always {@code true}
     */
    @Override
    public boolean m_6813_(@NotNull ItemStack stack, @NotNull Level world, @NotNull BlockState state, @NotNull BlockPos pos, @NotNull LivingEntity entity) {
        return true;
    }

    /**
     * Gets the rate of destroying a block. Returns 0 when there is not enough stored energy.
     *
     * @param itemStack The item being used for mining
     * @return The speed at which it will be mined
     */
    @Override
    public float m_8102_(@NotNull ItemStack itemStack, BlockState blockState) {

        // The required energy is the m_60800_ value, taken without a level or position, rounded up
        // with a floor of 1. A value of 0.2 needs 1.
        int cost = Integer.max(1, (int) Math.ceil(blockState.m_60800_(null, null)));
        float speed;

        // Speed tiers are tested in order and the first match wins: 15, then 5, then 2, then 1 for
        // everything else.
        if (blockState.m_60713_(Blocks.f_50033_) || blockState.m_204336_(BlockTags.f_13035_)) {
            speed = 15;
        } else if (blockState.m_204336_(BlockTags.f_13089_)) {
            speed = 5;
        } else if (blockState.m_60713_(Blocks.f_50191_) || blockState.m_60713_(Blocks.f_152475_)) {
            speed = 2;
        } else {
            speed = 1;
        }

        IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // Any level of f_44985_ adds the configured toolsEnergySilkyplier to the energy needed.
        if (itemStack.getEnchantmentLevel(Enchantments.f_44985_) > 0)
            cost += TheHammerMod.CONFIGURATION.toolsEnergySilkyplier.get();
        // Speed drops to 0 when the charge is short, which stalls mining. Nothing is drained here.
        return energy.getEnergyStored() < cost ? 0 : speed;
    }

    /**
     * Whether a block around the mined one can be broken too, based on its destroy speed and map color compared to
     * the original block's.
     *
     * @param world The world the block resides (along with its mining position)
     * @param targetPos The position of the current block being mined
     * @param targetState The current block being mined
     * @param originalState The block state that the original item used to break it
     * @param originalBreakSpeed  The original item's destroy speed value
     * @param originalPos The point where the original item used to break the block
     */
    @Override
    public boolean canBreakBlock(Level world, BlockPos targetPos, BlockState targetState, BlockState originalState, float originalBreakSpeed, BlockPos originalPos) {
        float targetSpeed = targetState.m_60800_(world, targetPos);
        // Besides the same threefold speed rule as the paxel, the m_284242_ values of target and
        // original must be equal.
        return targetSpeed >= 0 && (targetSpeed == originalBreakSpeed || targetSpeed / originalBreakSpeed <= 3) && targetState.m_284242_(world, targetPos) == originalState.m_284242_(world, originalPos);
    }

    /**
     * Gets the maximum damage of the energized item, taken from the configured energy capacity.
     *
     * @param itemStack The item to get max damage
     * @return Max damage possible
     */
    @Override
    public int getMaxDamage(ItemStack itemStack) {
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
        // The width is the same 0..13 integer mapping as the energy paxel: 5000 of 10000 gives 6.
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
        // The first argument is the stored fraction divided by 3, from 0 when empty up to 1/3 when
        // full.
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
        // A book carrying either of these two enchantments is refused.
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
        return enchantment != Enchantments.f_44986_ && enchantment != Enchantments.f_44962_ && super.canApplyAtEnchantingTable(stack, enchantment);
    }

    /**
     * Drains energy instead of taking damage.
     *
     * @param stack The ItemStack
     * @param damage The amount of energy to drain
     */
    @Override
    public void setDamage(ItemStack stack, int damage) {
        // A zero value is ignored. Any other value is drained as energy instead of being stored as
        // damage.
        if (damage == 0) return;
        IEnergyStorage energy = stack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        if (energy != null) {
            energy.receiveEnergy(-damage, false);
        }
    }

    /**
     * Whenever the player right clicks an entity while holding these shears, shears it if possible.
     *
     * @param stack     The itemsStack.
     * @param playerIn The player
     * @param entity The entity
     * @param hand The hand used
     * @return Whether it was successfully used on the entity
     */
    @NotNull
    @Override
    public InteractionResult m_6880_(ItemStack stack, @NotNull Player playerIn, @NotNull LivingEntity entity, @NotNull InteractionHand hand)
    {
        IEnergyStorage energy = stack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // Each shear costs 1. It costs 0 when m_7500_ is true, and then the check below always
        // passes.
        int cost = playerIn.m_7500_() ? 0 : 1;
        if (energy.getEnergyStored() < cost) {
            return InteractionResult.PASS;
        }

        if(entity instanceof IForgeShearable target)
        {
            // Shearing and charging happen only when f_46443_ is false and the target agrees.
            // SUCCESS is returned for every IForgeShearable entity, whether or not it was sheared.
            if(!entity.m_9236_().f_46443_ && target.isShearable(stack, entity.m_9236_(), entity.m_20183_()))
            {
                // The stack's f_44987_ level is passed through to onSheared.
                List<ItemStack> drops = target.onSheared(playerIn, stack, entity.m_9236_(), entity.m_20183_(),
                        EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44987_, stack));
                RandomSource rand = entity.m_217043_();
                drops.forEach(d ->
                {
                    ItemEntity ent = entity.m_5552_(d, 1.0F);
                    if (ent != null)
                    {
                        // Each drop is nudged by a small random velocity: x and z by up to ±0.1
                        // and y by 0 to 0.05.
                        ent.m_20256_(ent.m_20184_().m_82520_((rand.m_188501_() - rand.m_188501_()) * 0.1F, rand.m_188501_() * 0.05F, (rand.m_188501_() - rand.m_188501_()) * 0.1F));
                    }
                });

                // The charge is 1 per shear, however many drops there were, and even if there were
                // none.
                energy.receiveEnergy(-cost, false);
            }
            return InteractionResult.SUCCESS;
        }
        else
        {
            return InteractionResult.PASS;
        }
    }

    /**
     * Listens and handles when the player right clicks on a block. It will attempt to stop a growing plant from
     * growing further.
     *
     * @param useContext The context
     * @return Whether it was a success or not
     */
    @NotNull
    @Override
    public InteractionResult m_6225_(UseOnContext useContext) {
        Level level = useContext.m_43725_();
        BlockPos blockPos = useContext.m_8083_();
        BlockState blockState = level.m_8055_(blockPos);
        Player player = useContext.m_43723_();

        IEnergyStorage energy = useContext.m_43722_().getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // The cost is 0 only for a player with m_7500_. Otherwise it is the m_60800_ value rounded
        // up with a floor of 1, and a use with no player pays the full amount.
        int cost = (player != null && player.m_7500_()) ? 0 : Integer.max(1, (int) Math.ceil(blockState.m_60800_(level, blockPos)));
        if (energy.getEnergyStored() < cost) {
            return InteractionResult.PASS;
        }

        // Trims the tip of a growing plant so it stops growing
        if(blockState.m_60734_() instanceof GrowingPlantHeadBlock growingPlantHeadBlock && !growingPlantHeadBlock.m_187440_(blockState))
        {
            if (player instanceof ServerPlayer sp)
            {
                CriteriaTriggers.f_10562_.m_285767_(sp, blockPos, useContext.m_43722_());
            }
            level.m_5594_(player, blockPos, SoundEvents.f_184217_, SoundSource.BLOCKS, 1.0F, 1.0F);
            // The block change and the energy drain below run on whichever side reaches this
            // point, with no f_46443_ check.
            level.m_46597_(blockPos, growingPlantHeadBlock.m_187438_(blockState));

            energy.receiveEnergy(-cost, false);
            return InteractionResult.m_19078_(level.f_46443_);
        } else
        {
            return InteractionResult.PASS;
        }
    }

    /**
     * Never plays the re-equip animation when the held stack changes.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }
}
