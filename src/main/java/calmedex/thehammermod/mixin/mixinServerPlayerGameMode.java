/*
 * Replaces ServerPlayerGameMode's m_9280_ with its own sequence for a player breaking the block at
 * a position. The shadowed level, player and game type feed the Forge break event, the refusal
 * checks and the removal. It adds one branch: when the magnet enchantment is on the held tool,
 * experience goes straight to the player with a sound instead of being dropped by the block. The
 * method returns false when the break is refused and true once removal has been attempted.
 */
package calmedex.thehammermod.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GameMasterBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import calmedex.thehammermod.init.initEnchantments;

@Mixin(ServerPlayerGameMode.class)
public abstract class mixinServerPlayerGameMode {


    @Shadow
    protected ServerLevel f_9244_;
    @Shadow
    protected abstract boolean removeBlock(BlockPos pos, boolean canHarvest);
    @Shadow
    @Final
    protected ServerPlayer f_9245_;

    @Shadow
    private GameType f_9247_;

    @Shadow
    public abstract boolean m_9295_();

    @Overwrite
    public boolean m_9280_(BlockPos p_9281_){

        BlockState blockstate = this.f_9244_.m_8055_(p_9281_);
        // The Forge event returns -1 when the break is cancelled; any other value is the
        // experience to hand out later.
        int exp = ForgeHooks.onBlockBreakEvent(this.f_9244_, this.f_9247_, this.f_9245_, p_9281_);
        if (exp == -1) {
            return false;
        } else {
            BlockEntity blockentity = this.f_9244_.m_7702_(p_9281_);
            Block block = blockstate.m_60734_();
            // A GameMasterBlock broken by a player failing m_36337_ is refused after m_7260_ is
            // called with the unchanged state.
            if (block instanceof GameMasterBlock && !this.f_9245_.m_36337_()) {
                this.f_9244_.m_7260_(p_9281_, blockstate, blockstate, 3);
                return false;
            } else if (this.f_9245_.m_21205_().onBlockStartBreak(p_9281_, this.f_9245_)) {
                return false;
            } else if (this.f_9245_.m_36187_(this.f_9244_, p_9281_, this.f_9247_)) {
                return false;
            } else {
                // When m_9295_ is true, the block is removed with canHarvest false, m_6240_ is
                // never called and no experience is given.
                if (this.m_9295_()) {


                    this.removeBlock(p_9281_, false);
                } else {
                    ItemStack itemstack = this.f_9245_.m_21205_();
                    // The copy keeps the tool as it was before m_41686_ may damage or use it up.
                    // It is used for the destroy event, m_6240_ and the magnet check.
                    ItemStack itemstackCopy = itemstack.m_41777_();
                    // Harvestability is decided before the tool is used, so a tool that breaks on
                    // this block still harvests it.
                    boolean canHarvest = blockstate.canHarvestBlock(f_9244_, p_9281_, this.f_9245_);

                    itemstack.m_41686_(this.f_9244_, blockstate, p_9281_, this.f_9245_);
                    // Fires the Forge destroy-item event for the main hand only when this use
                    // emptied a stack that was not empty before.
                    if (itemstack.m_41619_() && !itemstackCopy.m_41619_())
                        net.minecraftforge.event.ForgeEventFactory.onPlayerDestroyItem(this.f_9245_, itemstackCopy, InteractionHand.MAIN_HAND);

                    boolean removed = this.removeBlock(p_9281_, canHarvest);
                    // m_6240_ runs only when the block really went away and could be harvested.
                    if (removed && canHarvest) {
                        block.m_6240_(this.f_9244_, this.f_9245_, p_9281_, blockstate, blockentity, itemstackCopy);
                    }
                    // Experience depends only on removal and a positive amount, not on canHarvest.
                    if(removed && exp>0){

                        // the magnet enchantment hands the experience straight to the player
                        if(EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_MAGNET.get(), itemstackCopy) > 0){
                            this.f_9245_.m_6756_(exp);
                            // Pitch is 0.9 plus 0.35 times the difference of two random draws, so
                            // draws of 0.5 and 0.1 give 1.04.
                            this.f_9245_.m_9236_().m_6263_(null, f_9245_.m_20185_(), f_9245_.m_20186_(), f_9245_.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.1F, ((f_9244_.f_46441_.m_188501_() - f_9244_.f_46441_.m_188501_()) * 0.35F + 0.9F));
                        }else {
                            // Without magnet, the block's m_49805_ receives the experience amount
                            // from the break event.
                            blockstate.m_60734_().m_49805_(this.f_9244_, p_9281_, exp);
                        }
                    }
                }

                // Reached on both removal branches, even if removeBlock returned false.
                return true;
            }

        }

    }

}
