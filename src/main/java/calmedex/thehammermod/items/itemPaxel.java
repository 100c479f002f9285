package calmedex.thehammermod.items;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Paxel base class, a tool that combines pickaxe, axe, shovel, and hoe functionality.
 */
public class itemPaxel extends DiggerItem implements aoeBase {

    /**
     * Custom TagKey that identifies which blocks are mineable by the paxel.
     */
    public static final TagKey<Block> MINEABLE_PAXEL = BlockTags.create(new ResourceLocation("thehammermod", "mineable/paxel"));

    /**
     * Create a new instance of a generic paxel.
     *
     * @param tier         The tier
     * @param attackDamage The attack damage of the tool
     * @param attackSpeed  The attack speed of the tool
     * @param props        The properties of item
     */
    public itemPaxel(Tier tier, float attackDamage, float attackSpeed, Item.Properties props) {
        // The paxel tag is the only block set given to DiggerItem, so its correct-tool and speed
        // checks read membership in that tag alone.
        super(attackDamage, attackSpeed, tier, MINEABLE_PAXEL, props);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction action) {
        // This is the union of all four tools' default action sets, so any of these actions (for
        // example stripping or tilling) is reported as supported.
        return ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(action)
                || ToolActions.DEFAULT_AXE_ACTIONS.contains(action)
                || ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(action)
                || ToolActions.DEFAULT_HOE_ACTIONS.contains(action);
    }

    /**
     * Get the tool type.
     * @return The tool type.
     */
    @Override
    public TOOL_TYPES getToolType() {
        return TOOL_TYPES.PAXEL;
    }

    /**
     * Gets text to display in tooltip.
     *
     * @param itemStack The item stack being hovered over
     * @param pTooltip  The tooltip context
     * @param pFlagIn   The flag
     */
    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> pTooltip, @NotNull TooltipFlag pFlagIn) {
        aoeBase.getHoverText(itemStack, pTooltip);
    }

    /**
     * Called when the player starts breaking a block; handles the area breaking.
     *
     * @param itemStack   The item stack used
     * @param blockPos    The block being mined
     * @param player      The player
     */
    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos blockPos, Player player) {
        return blockStartBreak(itemStack, blockPos, player);
    }

    /**
     * Whether a block around the mined one can be broken too, based on its destroy speed compared to the original
     * block's.
     *
     * @param world The world the block resides (along with its mining position)
     * @param targetPos The position of the current block being mined
     * @param targetState The current block being mined
     * @param originalState The block state that the original item used to break it
     * @param originalBreakSpeed  The original item's destroy speed value
     * @param originalPos The point where the original item used to break the block
     */
    @Override
    public boolean canBreakBlock(Level world, BlockPos targetPos, @NotNull BlockState targetState, BlockState originalState, float originalBreakSpeed, BlockPos originalPos) {
        float targetSpeed = targetState.m_60800_(world, targetPos);
        // Negative values are rejected. Otherwise the target may be at most three times the
        // original: original 1.5 with target 4.5 gives 3 and passes, and target 5 gives 3.33 and
        // fails. Softer targets always pass. The equality test covers an original of 0 with a
        // target of 0, where 0/0 is NaN and the ratio test alone would fail. A positive target
        // over an original of 0 divides to infinity and is rejected.
        return targetSpeed >= 0 && (targetSpeed == originalBreakSpeed || targetSpeed / originalBreakSpeed <= 3);
    }

    /**
     * Listens and handles when the player right clicks on a block.
     *
     * @param useOnContext The context
     * @return Whether it was a success or not
     */
    @NotNull
    @Override
    public InteractionResult m_6225_(UseOnContext useOnContext) {
        BlockState blockState = useOnContext.m_43725_().m_8055_(useOnContext.m_8083_());
        // onRightClick runs on both sides. Everything below happens only when it reports that
        // something changed.
        if (onRightClick(useOnContext, blockState)) {
            // Damage of 1 is applied only when a player is present. With no player the block still
            // changes but the stack is untouched.
            if (useOnContext.m_43723_() != null) {
                useOnContext.m_43722_().m_41622_(1, useOnContext.m_43723_(), p -> p.m_21190_(useOnContext.m_43724_()));
            }

            // Minecraft is a client-only class, so this call has to stay behind the f_46443_
            // check.
            if (useOnContext.m_43725_().f_46443_) {
                Minecraft.m_91087_().f_91061_.m_107355_(useOnContext.m_8083_(), blockState);
            }
            return InteractionResult.m_19078_(useOnContext.m_43725_().f_46443_);
        }

        return InteractionResult.PASS;
    }

    /**
     * Whenever the player right clicks on a block while holding this paxel.
     *
     * @param useContext The context
     * @param blockState The block clicked
     *
     * @return Whether it was successful in performing an operation on the block
     */
    public boolean onRightClick(UseOnContext useContext, BlockState blockState) {
        Level level = useContext.m_43725_();
        BlockPos blockPos = useContext.m_8083_();
        Player player = useContext.m_43723_();

        // Flattening and the campfire rule apply only when there is no player or m_6144_ is true,
        // and never when the DOWN face is clicked. Any other click goes straight to tilling and
        // then the axe actions.
        if ((player == null || player.m_6144_()) && useContext.m_43719_() != Direction.DOWN) {
            BlockState flattenedState = blockState.getToolModifiedState(useContext, ToolActions.SHOVEL_FLATTEN,false);
            BlockState newState = null;
            // Flattening also requires m_46859_ to hold for the block above. If it does not, the
            // campfire rule is tried instead.
            if (flattenedState != null && level.m_46859_(blockPos.m_7494_())) {
                level.m_5594_(player, blockPos, SoundEvents.f_12406_, SoundSource.BLOCKS, 1.0F, 1.0F);
                newState = flattenedState;
            } else if (blockState.m_60734_() instanceof CampfireBlock && blockState.m_61143_(CampfireBlock.f_51227_)) {
                // The level event is sent with a null player, and only where m_5776_ is false.
                if (!level.m_5776_()) {
                    level.m_5898_(null, 1009, blockPos, 0);
                }

                CampfireBlock.m_152749_(useContext.m_43723_(), level, blockPos, blockState);
                newState = blockState.m_61124_(CampfireBlock.f_51227_, false);
            }

            // The new state is written only when f_46443_ is false. True is still returned on both
            // sides, so both report the same outcome.
            if (newState != null) {
                if (!level.f_46443_) {
                    level.m_7731_(blockPos, newState, 11);
                    level.m_220407_(GameEvent.f_157792_, blockPos, GameEvent.Context.m_223719_(player, newState));
                }

                return true;
            }
        }

        // Tilling is reached only if the first branch changed nothing, so flattening wins over
        // tilling when both could apply.
        @SuppressWarnings("deprecation")
        BlockState tilledState = blockState.getToolModifiedState(useContext, ToolActions.HOE_TILL,false);
        // The predicate always accepts, so any non-null tilled state is applied. The HoeItem
        // consumer does the actual change.
        Pair<Predicate<UseOnContext>, Consumer<UseOnContext>> pair = tilledState == null ? null
                : Pair.of((ctx) -> true, HoeItem.m_150858_(tilledState));

        if (pair != null && pair.getFirst().test(useContext)) {
            // The sound plays on both sides, while the consumer runs only when f_46443_ is false.
            level.m_5594_(player, blockPos, SoundEvents.f_11955_, SoundSource.BLOCKS, 1.0F, 1.0F);
            if (!level.f_46443_) {
                pair.getSecond().accept(useContext);
            }

            return true;
        }

        // Each later axe action is queried only if the earlier ones returned nothing. The order is
        // strip, then scrape, then wax-off, and at most one of them is applied.
        Optional<BlockState> stripped = Optional.ofNullable(blockState.getToolModifiedState(useContext, ToolActions.AXE_STRIP,false));
        Optional<BlockState> scraped = stripped.isPresent() ? Optional.empty() : Optional.ofNullable(blockState.getToolModifiedState(useContext, ToolActions.AXE_SCRAPE,false));
        Optional<BlockState> waxedOff = stripped.isPresent() || scraped.isPresent() ? Optional.empty() : Optional.ofNullable(blockState.getToolModifiedState(useContext, ToolActions.AXE_WAX_OFF,false));
        Optional<BlockState> modified = Optional.empty();
        if (stripped.isPresent()) {
            level.m_5594_(player, blockPos, SoundEvents.f_11688_, SoundSource.BLOCKS, 1.0F, 1.0F);
            modified = stripped;
        } else if (scraped.isPresent()) {
            level.m_5594_(player, blockPos, SoundEvents.f_144059_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_5898_(player, 3005, blockPos, 0);
            modified = scraped;
        } else if (waxedOff.isPresent()) {
            level.m_5594_(player, blockPos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_5898_(player, 3004, blockPos, 0);
            modified = waxedOff;
        }

        if (modified.isPresent()) {
            // The criteria trigger needs a ServerPlayer, so it fires only on that side and only
            // with a player.
            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10562_.m_285767_((ServerPlayer)player, blockPos, useContext.m_43722_());
            }

            level.m_7731_(blockPos, modified.get(), 11);
            level.m_220407_(GameEvent.f_157792_, blockPos, GameEvent.Context.m_223719_(player, modified.get()));
            return true;
        } else {
            // This is reached when no shovel, campfire, hoe or axe rule matched. m_6225_ turns it
            // into PASS.
            return false;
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
