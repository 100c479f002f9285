/*
 * Hooks the return of Block.getDrops and, when a ServerPlayer is the breaking entity, rewrites the
 * drop list according to enchantments on the given tool stack. The steps run in a fixed order on
 * one shared list. The void enchantment empties it and stops. Otherwise planker and stripper
 * replace drops carrying the ItemTags.f_13182_ tag, a bonus stack may be added for tools other
 * than hammer and paxel, melter replaces every drop that has an f_44108_ recipe, and magnet offers
 * the stacks to the player's inventory. Each step sees what the previous ones left, and the final
 * list is set back as the return value.
 */
package calmedex.thehammermod.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.items.itemHammer;
import calmedex.thehammermod.items.itemPaxel;
import calmedex.thehammermod.items.itemSickle;

@Mixin(Block.class)
public class mixinBlock {

    @Inject(method="getDrops(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/entity/BlockEntity;Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/item/ItemStack;)Ljava/util/List;",at=@At("RETURN"),cancellable = true)
    private static void getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack itemStack, CallbackInfoReturnable<List<ItemStack>> callbackInfo) {
        // For any other entity, or none, the vanilla list is returned untouched.
        if (entity instanceof ServerPlayer player){


            // Any level of the void enchantment yields an empty list and skips every later step,
            // including the bonus stack and magnet sound.
            if(EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_VOID.get(), itemStack) != 0) {
                callbackInfo.setReturnValue(new ArrayList<>());
                return;
            }


            // This list is changed in place by every step below and handed back at the end.
            List<ItemStack> drops = callbackInfo.getReturnValue();



            if(EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.LUMBERS_PLANKER.get(), itemStack) > 0)
            {
                // a menu-less 1x1 grid, only used to look up recipes
                CraftingContainer crafter = new TransientCraftingContainer(new AbstractContainerMenu(null, -1) {
                    // The menu's overrides return false and the empty stack; the menu exists only
                    // so the 1x1 container can be built.
                    public boolean m_6875_(@NotNull Player player) {
                        return false;
                    }

                    @NotNull
                    public ItemStack m_7648_(@NotNull Player player, int slotId) {
                        return ItemStack.f_41583_;
                    }
                }, 1, 1);

                for (int i = 0; i < drops.size(); i++) {
                    ItemStack drop = drops.get(i);
                    if (drop.m_204117_(ItemTags.f_13182_)) {

                        // Slot 0 is overwritten with each tagged drop in turn before the f_44107_
                        // recipe lookup.
                        crafter.m_6836_(0, drop);
                        // A final copy of the loop index so the lambda can replace the right
                        // entry.
                        int index = i;
                        level.m_7465_().m_44015_(RecipeType.f_44107_, crafter, level).ifPresent(recipe -> {
                            // The drop is replaced by the recipe result as produced, so its count
                            // comes from the recipe rather than from the drop.
                            drops.set(index, recipe.m_5874_(crafter ,level.m_9598_()));
                        });
                    }
                }

            }


            if(EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.LUMBERS_STRIPPER.get(), itemStack) > 0)
            {

                for (int i = 0; i < drops.size(); i++) {
                    ItemStack drop = drops.get(i);
                    if (drop.m_204117_(ItemTags.f_13182_)) {

                        Block block = Block.m_49814_(drop.m_41720_());
                        // The stripped form is looked up from the default state of the drop's
                        // block. A null result means there is no stripped form, and the drop stays
                        // as it was.
                        BlockState returnState = AxeItem.getAxeStrippingState(block.m_49966_());

                        if (returnState!=null) {


                            // The count of drop is kept, and its tag data is merged in whenever it has
                            // any.
                            ItemStack returnStack = new ItemStack(returnState.m_60734_().m_5456_(),drop.m_41613_());

                            if(drop.m_41782_())
                            {
                                // A copy of the drop's tag is merged into the new stack.
                                returnStack.m_41784_().m_128391_(drop.m_41783_().m_6426_());


                            }

                            drops.set(i,returnStack);


                        }

                    }
                }
            }

            // Hammer and paxel stacks never get the bonus stack from getMinersDelight.
            if(!(itemStack.m_41720_() instanceof itemHammer) && !(itemStack.m_41720_() instanceof itemPaxel)) {
                ItemStack returnStack = TheHammerMod.getMinersDelight(itemStack,state,level.f_46441_);
                // An empty result means no bonus, so nothing is added and no sound plays.
                if(!returnStack.m_41619_())
                {
                    drops.add(returnStack);
                    // Pitch is 1.0 plus 0.2 times the difference of two random draws, so draws of
                    // 0.7 and 0.2 give 1.1.
                    level.m_5594_(null, pos, SoundEvents.f_11752_, SoundSource.BLOCKS, 1.0F, (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.2F + 1.0F);

                }
            }




            // Unlike the two log steps, this one tries every drop, including ones added or
            // rewritten above.
            if(EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_MELTER.get(), itemStack) > 0) {
                CraftingContainer crafter = new TransientCraftingContainer(new AbstractContainerMenu(null, -1) {
                    public boolean m_6875_(@NotNull Player player) {
                        return false;
                    }

                    @NotNull
                    public ItemStack m_7648_(@NotNull Player player, int slotId) {
                        return ItemStack.f_41583_;
                    }
                }, 1, 1);

                for (int i= 0; i<drops.size(); i++){
                    ItemStack drop = drops.get(i);


                    crafter.m_6836_(0, drop);
                    int index = i;
                    // One result for each item of the stack.
                    level.m_7465_().m_44015_(RecipeType.f_44108_, crafter, level).ifPresent(recipe -> {
                        ItemStack result = recipe.m_5874_(crafter, level.m_9598_());
                        // A drop of 3 whose recipe gives 1 becomes a stack of 3. The new stack
                        // carries no tag data from the drop.
                        drops.set(index, new ItemStack(result.m_41720_(), result.m_41613_() * drop.m_41613_()));
                    });
                }

            }



            // Sickles skip the magnet step even when they carry the enchantment.
            if(!(itemStack.m_41720_() instanceof itemSickle) && EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_MAGNET.get(), itemStack) > 0)
            {
                boolean isOK = false;
                for (ItemStack stack : drops) {

                    // Each stack is offered to the player's inventory, and the flag becomes true
                    // if any single offer succeeds.
                    if(player.m_150109_().m_36054_(stack))
                    {
                        isOK = true;

                    }
                }
                // One sound plays no matter how many stacks went in. Its pitch is doubled, so
                // draws of 0.5 and 0.5 give 2.0.
                if(isOK)
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_12019_, SoundSource.PLAYERS,0.2F, ((player.m_217043_().m_188501_() - player.m_217043_().m_188501_()) * 0.7F + 1.0F) *2f);
            }
            callbackInfo.setReturnValue(drops);

        }
    }

}
