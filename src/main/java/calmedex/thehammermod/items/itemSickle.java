package calmedex.thehammermod.items;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import calmedex.thehammermod.TheHammerMod;
import calmedex.thehammermod.init.initEnchantments;

/**
 * Sickle, a hoe that harvests the grid of plants of the same kind as the one hit and replants the
 * ripe crops it harvested.
 */
public class itemSickle extends HoeItem implements aoeBase {

    public itemSickle(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public TOOL_TYPES getToolType() {
        return TOOL_TYPES.SICKLE;
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> pTooltip, @NotNull TooltipFlag pFlagIn) {
        aoeBase.getHoverText(itemStack, pTooltip);
    }

    @Override
    public boolean onBlockStartBreak(ItemStack itemStack, BlockPos blockPos, Player player) {
        return harvest(itemStack, blockPos, player, () -> blockStartBreak(itemStack, blockPos, player));
    }

    /**
     * A plant takes the grid of plants with the same canBreakBlock kind; a not-ready plant takes
     * nothing, and any other block keeps the usual destroy speed rule.
     */
    @Override
    public boolean canBreakBlock(Level level, BlockPos targetPos, BlockState targetState, BlockState originalState, float originalBreakSpeed, BlockPos originalPos) {
        int kind = aoeBase.canBreakBlock(originalState);
        if (kind == 0) {
            return aoeBase.super.canBreakBlock(level, targetPos, targetState, originalState, originalBreakSpeed, originalPos);
        }
        return kind > 0 && aoeBase.canBreakBlock(targetState) == kind;
    }

    /**
     * Breaks through the given breaker, then replants at age 0 each ripe crop of the grid that is
     * gone, paying one seed for it when requiresSeeds is set.
     */
    protected boolean harvest(ItemStack itemStack, BlockPos blockPos, Player player, BooleanSupplier breaker) {
        Level level = player.m_9236_();
        int size = TheHammerMod.getAOEModeSize(itemStack);
        Map<BlockPos, BlockState> ripeCrops = new HashMap<>();
        for (int x = -size; x <= size; x++) {
            for (int z = -size; z <= size; z++) {
                BlockPos pos = blockPos.m_7918_(x, 0, z);
                BlockState state = level.m_8055_(pos);
                if (state.m_60734_() instanceof CropBlock crop && crop.m_52307_(state)) {
                    ripeCrops.put(pos, state);
                }
            }
        }
        // Magnet is read before the break, which may use the tool up.
        boolean magnet = EnchantmentHelper.getTagEnchantmentLevel(initEnchantments.DIGGERS_MAGNET.get(), itemStack) > 0;
        AABB area = new AABB(blockPos).m_82377_(size, 0, size);
        List<ItemEntity> lying = magnet ? level.m_45976_(ItemEntity.class, area) : List.of();
        boolean result = breaker.getAsBoolean();
        ripeCrops.forEach((pos, state) -> {
            if (level.m_46859_(pos) && takeSeed(level, pos, state.m_60734_().m_5456_(), player)) {
                level.m_46597_(pos, state.m_60734_().m_49966_());
            }
        });
        // After replanting, Magnet hands what the harvest dropped to the inventory; what doesn't
        // fit stays on the ground.
        if (magnet) {
            boolean isOK = false;
            for (ItemEntity drop : level.m_45976_(ItemEntity.class, area)) {
                if (!lying.contains(drop) && player.m_150109_().m_36054_(drop.m_32055_())) {
                    isOK = true;
                }
            }
            if (isOK)
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2F, ((player.m_217043_().m_188501_() - player.m_217043_().m_188501_()) * 0.7F + 1.0F) * 2f);
        }
        return result;
    }

    /**
     * A seed from the inventory, or else from the drops at the position; free when seeds are not
     * required.
     */
    private static boolean takeSeed(Level level, BlockPos pos, Item seed, Player player) {
        if (!TheHammerMod.CONFIGURATION.requiresSeeds.get()) {
            return true;
        }
        Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (inventory.m_8020_(i).m_41720_() == seed) {
                inventory.m_8020_(i).m_41774_(1);
                return true;
            }
        }
        for (ItemEntity drop : level.m_45976_(ItemEntity.class, new AABB(pos))) {
            if (drop.m_32055_().m_41720_() == seed) {
                drop.m_32055_().m_41774_(1);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }
}
