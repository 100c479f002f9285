/*
 * An axe that breaks a whole line of matching blocks in one swing. onBlockStartBreak checks the
 * player's m_6144_ flag, the stack's "Mode" value and two block tags. It then either walks from
 * the broken position through the positions given by m_7494_ while the Block stays the same, or
 * breaks only the targeted block. Every break goes through TheHammerMod.onBreak, and durability is
 * charged per block. Tooltips come from aoeBase.getHoverText, and canBreakBlockSecondary reports
 * whether any axe tool action would modify a block.
 */
package calmedex.thehammermod.items;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;

public class itemLumber extends AxeItem implements aoeBase {

    public itemLumber(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties)
    {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public TOOL_TYPES getToolType(){
        return TOOL_TYPES.LUMBER;
    }

    @Override
    public void m_7373_(@Nonnull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> tooltip, @Nonnull TooltipFlag flagIn) {
        aoeBase.getHoverText(stack, tooltip);
    }

    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos pos, Player playerIn) {
        Level level = playerIn.m_9236_();
        BlockState state = level.m_8055_(pos);
        // Column mode needs all of these: m_6144_ false, a tag on the stack, a "Mode" value other
        // than 1, and the block in BlockTags.f_13106_ or the mushroom stems tag. A stack with no
        // tag always takes the single-block branch.
        if(!playerIn.m_6144_() && itemStack.m_41782_() && itemStack.m_41783_().m_128451_("Mode") != 1 && (state.m_204336_(BlockTags.f_13106_) || state.m_204336_(TheHammerMod.MUSHROOM_STEMS_TAG)) ){
            Block block = state.m_60734_();
            BlockPos currentPos = pos;
            BlockState currentState = level.m_8055_(currentPos);
            // Compares Block instances, not states, so states of the same Block with other
            // properties still continue the column. The first pass always runs because
            // currentState starts as the targeted block.
            while(currentState.m_60734_() == block){
                //do the break logic
                TheHammerMod.onBreak(level, currentPos, playerIn, currentState);

                //damage the tool unless the block breaks instantly
                //this also has logic to break the tool if applicable
                float destroySpeed = currentState.m_60800_(level, currentPos);
                // Blocks whose m_60800_ value is 0 or less cost nothing. Each other block costs 1,
                // so a column of 4 such blocks costs 4.
                if (destroySpeed > 0) {
                    itemStack.m_41622_(1, playerIn, p -> p.m_21166_(EquipmentSlot.MAINHAND));
                    // Ends the column as soon as m_41619_ is true after the damage, which leaves
                    // the blocks further along unbroken.
                    if(itemStack.m_41619_()) break;
                }
                currentPos = currentPos.m_7494_();
                currentState = level.m_8055_(currentPos);
            }
        }
        else
        {
            //do the break logic
            TheHammerMod.onBreak(level, pos, playerIn, state);

            //damage the tool unless the block breaks instantly
            //this also has logic to break the tool if applicable
            float destroySpeed = state.m_60800_(level, pos);
            if (destroySpeed > 0) {
                itemStack.m_41622_(1, playerIn, p -> p.m_21166_(EquipmentSlot.MAINHAND));
            }
        }
        // Returns true on both branches, after the breaking has been done here through onBreak.
        return true;
    }

    @Override
    public boolean canBreakBlockSecondary(BlockState state, UseOnContext context) {
        // Tries strip, then scrape, then wax-off, and returns true for the first action that
        // produces a modified state.
        if(state.getToolModifiedState(context, ToolActions.AXE_STRIP, false) != null) return true;
        if(state.getToolModifiedState(context, ToolActions.AXE_SCRAPE, false) != null) return true;
        return state.getToolModifiedState(context, ToolActions.AXE_WAX_OFF, false) != null;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged){
        //never play the re-equip animation
        return false;
    }

}
