/*
 * Shovel that breaks an area. The constructor hands the tier and modifiers to ShovelItem
 * unchanged, and getToolType reports EXCAVATOR to the shared aoeBase code. Tooltips come from
 * aoeBase.getHoverText, and each break is routed into aoeBase's blockStartBreak.
 */
package calmedex.thehammermod.items;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Excavator, a shovel that breaks the area its Mode sets.
 */
public class itemExcavator extends ShovelItem implements aoeBase {

    public itemExcavator(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public TOOL_TYPES getToolType() {
        return TOOL_TYPES.EXCAVATOR;
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> pTooltip, @NotNull TooltipFlag pFlagIn) {
        aoeBase.getHoverText(itemStack, pTooltip);
    }

    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos blockPos, Player player) {
        // The answer of blockStartBreak goes straight back to the game; itemExcavatorEnergy
        // overrides this method to use the energy variant.
        return blockStartBreak(itemStack, blockPos, player);
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // No re-equip animation plays when the stack in hand changes, as it does after each
        // break's wear.
        return false;
    }
}
