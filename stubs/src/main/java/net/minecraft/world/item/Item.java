// Stand-in for the Minecraft host, written for this project (not the game's code).

package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

/** An item, with the hooks that Forge routes stacks through (damage, capabilities, tool actions, enchanting). */
public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public static class Properties {
        int maxDamage;
        /**
         * Both flags are stored but nothing here reads them, while Minecraft keeps fire-resistant
         * item entities out of fire and Forge refuses repairs for no-repair items.
         */
        boolean fireResistant;
        boolean noRepair;

        public Properties m_41486_() { fireResistant = true; return this; }
        public Properties setNoRepair() { noRepair = true; return this; }
        public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return this; }
    }

    private final int maxDamage;

    public Item(Properties properties) {
        maxDamage = properties.maxDamage;
    }

    @Override public Item m_5456_() { return this; }

    /**
     * Stack size comes only from durability here, 1 if damageable and 64 otherwise; Minecraft's
     * properties can also set other sizes through stacksTo.
     */
    public int getMaxStackSize() { return maxDamage > 0 ? 1 : 64; }
    public boolean isDamageable(ItemStack stack) { return maxDamage > 0; }
    public int getMaxDamage(ItemStack stack) { return maxDamage; }
    public int getDamage(ItemStack stack) { return stack.m_41782_() ? stack.m_41783_().m_128451_("Damage") : 0; }
    public void setDamage(ItemStack stack, int damage) { stack.m_41784_().m_128405_("Damage", Math.max(0, damage)); }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public float m_8102_(ItemStack stack, BlockState state) { return 1.0f; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public boolean m_142522_(ItemStack stack) { return stack.m_41773_() > 0; }
    public int m_142158_(ItemStack stack) { return Math.round(13.0f - stack.m_41773_() * 13.0f / stack.m_41776_()); }
    public int m_142159_(ItemStack stack) {
        float max = stack.m_41776_();
        return Mth.m_14169_(Math.max(0.0f, (max - stack.m_41773_()) / max) / 3.0f, 1.0f, 1.0f);
    }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) { return false; }
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand) { return InteractionResult.PASS; }
    public ItemStack m_7968_() { return new ItemStack(this); }

    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, Player player) { return false; }
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) { return slotChanged || !ItemStack.m_41656_(oldStack, newStack); }
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.category.canEnchant(stack.m_41720_()); }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return false; }

    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }
}
