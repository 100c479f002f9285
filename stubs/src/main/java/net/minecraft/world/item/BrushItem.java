// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BrushableBlock;

/**
 * The brush. Holding right-click on a suspicious block brushes it until it gives up its item; the
 * stand-in does the whole brushing in one use: the item drops, the base block stays, one damage.
 */
public class BrushItem extends Item {
    public BrushItem(Properties properties) { super(properties); }

    @Override public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        if (player == null || !(level.m_8055_(pos).m_60734_() instanceof BrushableBlock brushable)) return InteractionResult.PASS;
        level.m_5594_(player, pos, SoundEvents.BRUSH_GENERIC, SoundSource.PLAYERS, 1.0f, 1.0f);
        if (!level.f_46443_) {
            level.m_7731_(pos, brushable.getBaseBlock().m_49966_(), 3);
            Block.popResource(level, pos.relative(context.m_43719_()), new ItemStack(brushable.getHiddenItem()));
            context.m_43722_().m_41622_(1, player, p -> p.m_21166_(EquipmentSlot.MAINHAND));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
