// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

/** Right-click strips a log, or scrapes or waxes off copper, for one damage. */
public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, BlockTags.MINEABLE_WITH_AXE, properties);
    }

    public static BlockState getAxeStrippingState(BlockState state) { return Blocks.getAxeStrippingState(state); }

    @Override public boolean canPerformAction(ItemStack stack, ToolAction action) { return ToolActions.DEFAULT_AXE_ACTIONS.contains(action); }

    /**
     * Unlike Minecraft's axe, this does not pass when the player holds a shield in the off hand
     * without sneaking, and fires no item-used-on-block advancement trigger.
     */
    @Override public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        Player player = context.m_43723_();
        ToolAction[] actions = {ToolActions.AXE_STRIP, ToolActions.AXE_SCRAPE, ToolActions.AXE_WAX_OFF};
        SoundEvent[] sounds = {SoundEvents.f_11688_, SoundEvents.f_144059_, SoundEvents.f_144060_};
        int[] levelEvents = {0, 3005, 3004};
        for (int i = 0; i < actions.length; i++) {
            BlockState result = state.getToolModifiedState(context, actions[i], false);
            if (result != null) {
                level.m_5594_(player, pos, sounds[i], SoundSource.BLOCKS, 1.0f, 1.0f);
                if (levelEvents[i] != 0) level.m_5898_(player, levelEvents[i], pos, 0);
                level.m_7731_(pos, result, 11);
                level.m_220407_(GameEvent.f_157792_, pos, GameEvent.Context.m_223719_(player, result));
                if (player != null) context.m_43722_().m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));
                return InteractionResult.m_19078_(level.f_46443_);
            }
        }
        return InteractionResult.PASS;
    }
}
