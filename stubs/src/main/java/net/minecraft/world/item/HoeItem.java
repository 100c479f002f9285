// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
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

/** Right-click tills dirt and grass under air into farmland, for one damage. */
public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        // The stub DiggerItem ignores attackDamage and attackSpeed, so this hoe gets no attack
        // modifiers from them, unlike the game's DiggerItem, which builds its attack attributes
        // from these values.
        super(attackDamage, attackSpeed, tier, BlockTags.MINEABLE_WITH_HOE, properties);
    }

    public static Consumer<UseOnContext> m_150858_(BlockState state) {
        return context -> {
            context.m_43725_().m_7731_(context.m_8083_(), state, 11);
            context.m_43725_().m_220407_(GameEvent.f_157792_, context.m_8083_(), GameEvent.Context.m_223719_(context.m_43723_(), state));
        };
    }

    @Override public boolean canPerformAction(ItemStack stack, ToolAction action) { return ToolActions.DEFAULT_HOE_ACTIONS.contains(action); }

    @Override public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState tilled = level.m_8055_(pos).getToolModifiedState(context, ToolActions.HOE_TILL, false);
        if (tilled == null) return InteractionResult.PASS;
        Player player = context.m_43723_();
        level.m_5594_(player, pos, SoundEvents.f_11955_, SoundSource.BLOCKS, 1.0f, 1.0f);
        if (!level.f_46443_) {
            m_150858_(tilled).accept(context);
            if (player != null) context.m_43722_().m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
