/*
 * An energy-powered lumber axe whose block breaking and right-click block changes are paid from
 * the Forge energy capability created in initCapabilities. onBlockStartBreak prices each block at
 * the rounded-up m_60800_ value of the first block, plus a configured extra when the stack has the
 * f_44985_ enchantment. It keeps a running balance locally and withdraws the total once at the
 * end. m_6225_ and canBreakBlockSecondary price a change at the rounded-up m_60800_ value, with a
 * minimum of 1, and refuse when the store is short. The bar, damage and enchanting methods match
 * itemHammerEnergy's.
 */
package calmedex.thehammermod.items;

import java.util.Map;
import java.util.Optional;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.energy.EnergyProvider;

public class itemLumberEnergy extends itemLumber {

    public itemLumberEnergy(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties)
    {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public boolean isEnergyTool() { return true; }

    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos pos, Player playerIn)
    {
        Level world = playerIn.m_9236_();

        BlockState state = world.m_8055_(pos);
        IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // currentEnergy is a working copy, and the real store is changed only once, in the drain
        // step after both branches.
        int currentEnergy = energy.getEnergyStored();
        int hardnessCost = 0;
        boolean spent = false;

        // At any level of f_44985_ the configured toolsEnergySilkyplier is added to every block's
        // cost; otherwise nothing is added.
        int silkyPlier = itemStack.getEnchantmentLevel(Enchantments.f_44985_) > 0
            ? TheHammerMod.CONFIGURATION.toolsEnergySilkyplier.get()
            : 0;

        if (!playerIn.m_6144_() && itemStack.m_41784_().m_128451_("Mode") != 1 &&
                (state.m_204336_(BlockTags.f_13106_) || state.m_204336_(TheHammerMod.MUSHROOM_STEMS_TAG)))
        {
            Block block = state.m_60734_();
            BlockPos currentPos = pos;
            BlockState currentState = world.m_8055_(currentPos);

            // Under m_7500_ the cost stays 0, so every block passes the energy test and nothing is
            // drained later.
            if(!playerIn.m_7500_()){
                // The cost comes from the first block and is reused for the whole column. An
                // m_60800_ value of 1.5 with silkyPlier 0 rounds up to 2.
                hardnessCost = (int) Math.ceil(state.m_60800_(world, pos)) + silkyPlier;
            }

            while (currentState.m_60734_() == block)
            {
                // Example: with 10 stored and cost 2, a column of 7 matching blocks breaks 5 and
                // leaves currentEnergy at 0. The sixth block fails this test and ends the loop.
                if(currentEnergy - hardnessCost >= 0){
                    currentEnergy -= hardnessCost;
                    spent = true;
                    //do the break logic
                    if (!TheHammerMod.onBreak(world, currentPos, playerIn, currentState)) currentEnergy += hardnessCost;
                    currentPos = currentPos.m_7494_();
                    currentState = world.m_8055_(currentPos);
                }
                else
                {
                    break;
                }
            }
        }

        //nothing was broken above, so break just the targeted block
        if (!spent)
        {
            if(!playerIn.m_7500_()){
                hardnessCost = (int) Math.ceil(state.m_60800_(world, pos)) + silkyPlier;
            }

            // When energy is short, spent stays false and the drain below is skipped.
            if(currentEnergy - hardnessCost >= 0){
                currentEnergy -= hardnessCost;
                spent = true;
            }
            //do the break logic
            TheHammerMod.onBreak(world, pos, playerIn, state);
        }

        //drain the spent energy if not in creative
        if(spent && !playerIn.m_7500_()){

            //negative of the energy spent
            hardnessCost = currentEnergy - energy.getEnergyStored();
            energy.receiveEnergy(hardnessCost, false);

            //play the item break sound once the tool is drained
            if(currentEnergy == 0 && hardnessCost != 0){
                world.m_5594_(null, playerIn.m_20183_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }

        return true;
    }

    @Override
    public float m_8102_(@NotNull ItemStack stack, @NotNull BlockState state) {
        return aoeBase.getDestroySpeedEnergy(stack, state, super.m_8102_(stack, state));
    }

    //Max damage mirrors the configured energy capacity
    public int getMaxDamage(ItemStack stack) {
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
        // Capacity here and in getMaxDamage come from the same setting, which keeps the two in
        // step.
        return new EnergyProvider(stack, TheHammerMod.CONFIGURATION.toolsEnergyCapacity.get());
    }

    public int m_142158_(@NotNull ItemStack stack) {
        // Same 0..13 integer scaling as the hammer: 250 of 1000 gives 13*250/1000 = 3.
        return stack.getCapability(ForgeCapabilities.ENERGY, null)
                .map(c -> Math.min(13 * c.getEnergyStored() / c.getMaxEnergyStored(), 13))
                .orElse(0);
    }

    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ENERGY)
                .map(c -> Mth.m_14169_(Math.max(0, (float)c.getEnergyStored() / c.getMaxEnergyStored()) / 3, 1.0F, 1.0F))
                .orElse(0);
    }

    public boolean isBookEnchantable(@NotNull ItemStack stack, ItemStack book) {
        // Forbid Mending and Unbreaking on energy held tools.
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(book);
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
        if (damage != 0) {
            // Any nonzero damage becomes an energy withdrawal of that size, and the superclass
            // damage handling is not called.
            IEnergyStorage energy = stack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);

            if (energy != null) {
                energy.receiveEnergy(-damage, false);
            }
        }
    }

    @NotNull
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos blockpos = context.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);

        ItemStack itemStack = context.m_43722_();
        IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        //at least one energy is required
        int hardnessCost = Integer.max(1,(int) Math.ceil(blockstate.m_60800_(context.m_43725_(), context.m_8083_())));

        //not enough energy for the action
        if(energy.getEnergyStored() < hardnessCost){
            return InteractionResult.PASS;
        }

        Optional<BlockState> stripped = Optional.ofNullable(blockstate.getToolModifiedState(context, ToolActions.AXE_STRIP, false));
        // Each later action is tried only when the earlier ones produced nothing, so at most one
        // of the three branches below runs.
        Optional<BlockState> scraped = stripped.isPresent()
                ? Optional.empty()
                : Optional.ofNullable(blockstate.getToolModifiedState(context, ToolActions.AXE_SCRAPE, false));
        Optional<BlockState> waxedOff = stripped.isPresent() || scraped.isPresent()
                ? Optional.empty()
                : Optional.ofNullable(blockstate.getToolModifiedState(context, ToolActions.AXE_WAX_OFF, false));
        Player player = context.m_43723_();
        Optional<BlockState> modified = Optional.empty();
        if (stripped.isPresent()) {
            level.m_5594_(player, blockpos, SoundEvents.f_11688_, SoundSource.BLOCKS, 1.0F, 1.0F);
            modified = stripped;
        } else if (scraped.isPresent()) {
            level.m_5594_(player, blockpos, SoundEvents.f_144059_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_5898_(player, 3005, blockpos, 0);
            modified = scraped;
        } else if (waxedOff.isPresent()) {
            level.m_5594_(player, blockpos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_5898_(player, 3004, blockpos, 0);
            modified = waxedOff;
        }

        if (modified.isPresent()) {
            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10562_.m_285767_((ServerPlayer)player, blockpos, itemStack);
            }

            // Only when level.f_46443_ is true does this call into Minecraft.m_91087_(), passing
            // the position and the state from before the change.
            if(level.f_46443_){
                Minecraft.m_91087_().f_91061_.m_107355_(blockpos, blockstate);
            }
            level.m_7731_(blockpos, modified.get(), 11);
            level.m_220407_(GameEvent.f_157792_, blockpos, GameEvent.Context.m_223719_(player, modified.get()));
            // Energy is drawn only after a new state was set, and only for a non-null player
            // without m_7500_. A change made with no player therefore costs nothing.
            if (player != null && !player.m_7500_() ) {
                energy.receiveEnergy(-hardnessCost, false);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        } else {
            return InteractionResult.PASS;
        }
    }

    @Override
    public boolean canBreakBlockSecondary(BlockState state, UseOnContext context) {
        ItemStack itemStack = context.m_43722_();
        IEnergyStorage energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        // Refuses an empty store, or one below the same minimum-1 cost m_6225_ uses, before asking
        // itemLumber whether any axe action applies. For example, 2 stored against an m_60800_
        // value of 2.5 (cost 3) returns false.
        if(energy.getEnergyStored() == 0){
            return false;
        }
        int hardnessCost = Integer.max(1,(int) Math.ceil(state.m_60800_(context.m_43725_(), context.m_8083_())));
        if(energy.getEnergyStored() < hardnessCost){
            return false;
        }

        return super.canBreakBlockSecondary(state, context);
    }
}
