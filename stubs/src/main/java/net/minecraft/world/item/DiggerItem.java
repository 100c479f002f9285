// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** A tool that mines the blocks of one tag at its tier's speed; the right tool when its tier is high enough. */
public class DiggerItem extends TieredItem {
    private final TagKey<Block> blocks;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Properties properties) {
        super(tier, properties);
        this.blocks = blocks;
    }

    @Override public float m_8102_(ItemStack stack, BlockState state) { return state.m_204336_(blocks) ? getTier().m_6624_() : 1.0f; }

    @Override public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        int level = getTier().m_6604_();
        if (state.m_204336_(BlockTags.NEEDS_DIAMOND_TOOL) && level < 3) return false;
        if (state.m_204336_(BlockTags.NEEDS_IRON_TOOL) && level < 2) return false;
        if (state.m_204336_(BlockTags.NEEDS_STONE_TOOL) && level < 1) return false;
        return state.m_204336_(blocks);
    }

    @Override public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        if (!level.f_46443_ && state.m_60800_(level, pos) != 0.0f) {
            stack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }
}
