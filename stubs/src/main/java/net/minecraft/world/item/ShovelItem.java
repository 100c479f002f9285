// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

/** Right-click flattens grass or dirt under air to a path, for one damage. */
public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, BlockTags.MINEABLE_WITH_SHOVEL, properties);
    }

    @Override public boolean canPerformAction(ItemStack stack, ToolAction action) { return ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(action); }

    @Override public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Unlike the game, where a shovel also puts out a lit campfire, this stub only makes paths
        // and passes on any other block.
        if (context.m_43719_() == Direction.DOWN || !level.m_46859_(pos.m_7494_())) return InteractionResult.PASS;
        BlockState path = level.m_8055_(pos).getToolModifiedState(context, ToolActions.SHOVEL_FLATTEN, false);
        if (path == null) return InteractionResult.PASS;
        Player player = context.m_43723_();
        level.m_5594_(player, pos, SoundEvents.f_12406_, SoundSource.BLOCKS, 1.0f, 1.0f);
        if (!level.f_46443_) {
            level.m_7731_(pos, path, 11);
            level.m_220407_(GameEvent.f_157792_, pos, GameEvent.Context.m_223719_(player, path));
            if (player != null) context.m_43722_().m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
