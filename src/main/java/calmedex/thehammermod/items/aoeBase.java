/*
 * Provides shared area-breaking logic for tool items that implement this interface, in a
 * durability form and an energy form. Both entry points ray-trace the face the player hit and lay
 * out a square of positions around the origin in spiral order. They handle the origin first and
 * abort if it cannot be broken, then sweep the rest and finish with TheHammerMod.doMinersDelight.
 * Each block must pass the instance canBreakBlock speed-ratio check plus a harvest check. The
 * static canBreakBlock classifies plants so sickles can lay flat grids, and overridable defaults
 * supply the tool type and energy flag that drive grid layout, energy cost and hover text.
 */
package calmedex.thehammermod.items;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AttachedStemBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.jetbrains.annotations.NotNull;

import calmedex.thehammermod.TheHammerMod;

public interface aoeBase {
    /**
     * Formats with the default locale's grouping, e.g. 12345 becomes "12,345" under an English
     * locale; used for the stored-energy tooltip line.
     */
    static String withDecimalFormatLocal(int i) {
        return  NumberFormat.getNumberInstance(Locale.getDefault()).format(i);
    }

    /**
     * A NONE type makes getHoverText skip the mode and area lines, while SICKLE, SHEARS and LUMBER
     * change the grid layout, energy cost and tooltip respectively.
     */
    enum TOOL_TYPES {
        NONE,
        HAMMER,
        PAXEL,
        SICKLE,
        EXCAVATOR,
        LUMBER,
        SHEARS,
        BRUSH
    }

    /**
     * Returning true requires the stack to carry an energy capability, as getHoverText reads its
     * stored amount directly.
     */
    default boolean isEnergyTool() {
        return false;
    }

    default TOOL_TYPES getToolType() {
        return TOOL_TYPES.NONE;
    };

    /**
     * Accepts a neighbour only if its break speed is not negative and at most three times the
     * origin's, so an origin of 1.5 allows targets up to 4.5 while 50 is refused; equal speeds
     * always pass, so a speed-0 origin still takes other speed-0 blocks, and any positive target
     * over a speed-0 origin divides to float infinity and fails.
     */
    default boolean canBreakBlock(Level level, BlockPos targetPos, BlockState targetState, BlockState originalState, float originalBreakSpeed, BlockPos origin) {
        float targetSpeed = targetState.m_60800_(level, targetPos);
        return targetSpeed >= 0 && (targetSpeed == originalBreakSpeed || targetSpeed / originalBreakSpeed <= 3.0f);
    }

    /**
     * Returns 0 for stems and anything unrecognised, a fixed positive code for flowers, bushes,
     * cane-like and growing plants, and a signed code for crops, nether wart and age-based plants,
     * with the sign taken from the block's state. Order matters because crops, flowers, stems and
     * nether wart are all bush blocks in Minecraft, so they must be tested before the general
     * BushBlock branch, which would otherwise give them 4.
     */
    static int canBreakBlock(BlockState blockState) {
        if (blockState.m_60734_() instanceof CropBlock cb) {
            return cb.m_52307_(blockState) ? 3 : -3;
        } else if (blockState.m_60734_() instanceof FlowerBlock) {
            return 4;
        } else if (blockState.m_60734_() instanceof StemBlock) {
            return 0;
        } else if (blockState.m_60734_() instanceof AttachedStemBlock) {
            return 0;
        } else if (blockState.m_60734_() instanceof SugarCaneBlock) {
            return 5;
        } else if (blockState.m_60734_() == Blocks.f_50490_) {
            return 6;
        } else if (blockState.m_60734_() instanceof BushBlock) {
            if (blockState.m_60734_() instanceof NetherWartBlock nwb) {
                return (nwb.m_6724_(blockState)) ? -7 : 7;
            }
            return 4;
        } else if (blockState.m_60734_() instanceof GrowingPlantBodyBlock) {
            return 5;
        } else if ((blockState.m_60734_() instanceof IPlantable || blockState.m_60734_() instanceof BonemealableBlock)) {
            // Only an integer property named "age" counts; its value text is parsed and compared
            // with the largest allowed value, so age 7 out of 0..7 gives 8 and age 3 gives -8,
            // while blocks without such a property fall through to 0.
            for (var property : blockState.m_61148_().keySet()) {
                if (property instanceof IntegerProperty ageProperty && ageProperty.m_61708_().equals("age")) {
                    Comparable ageValue = blockState.m_61148_().get(property);
                    if (ageValue == null) return 0;
                    int age = Integer.parseUnsignedInt(ageValue.toString());
                    int max = Collections.max(ageProperty.m_6908_());
                    return (age == max) ? 8 : -8;
                }
            }
        }

        return 0;
    }

    /** Sickle grids lie flat whichever face was hit, as the block highlight draws them. */
    private boolean isFlatGrid(BlockState originalState) {
        // Only positive plant codes count, so a sickle striking stone or a block with a negative
        // code keeps the face-oriented grid.
        return getToolType() == TOOL_TYPES.SICKLE && canBreakBlock(originalState) > 0;
    }

    default boolean canBreakBlockSecondary(BlockState targetState, UseOnContext useOnContext) {
        return false;
    }

    /**
     * Durability path: returns false without breaking anything when the origin itself fails,
     * otherwise true even if every neighbour was refused.
     */
    default boolean blockStartBreak(final ItemStack itemStack, final BlockPos originalPos, Player playerIn) {
        Level level = playerIn.m_9236_();
        BlockState originalState = level.m_8055_(originalPos);
        BlockHitResult blockRayTraceResult = getPlayerPOVHitResult(level, playerIn, ClipContext.Fluid.NONE);
        Direction sideHit = blockRayTraceResult.m_82434_();
        float originalBreakSpeed = originalState.m_60800_(level, originalPos);
        // x and y are the spiral's two in-plane offsets, starting at the origin.
        int x  = 0, y = 0;
        int count = 1;

        int aoeSize = TheHammerMod.getAOEModeSize(itemStack);
        int offset = 0;
        // When this player check is true, count stays 1 and offset 0, so only the origin is
        // handled; otherwise the square has side 1 + 2·aoeSize, e.g. aoeSize 2 gives 25 positions
        // with offset 1.
        if (!playerIn.m_6144_()) {
            count = 1 + (aoeSize * 2);
            count *= count;
            // The offset lifts wall grids so their lower edge sits one block below the origin
            // instead of centring on it: with aoeSize 2 the rows run from -1 to +3.
            offset = (aoeSize == 0) ? 0 :  aoeSize - 1;
        }
        var offsetZ = 0 ;
        var offsetX = 0 ;
        // On top or bottom faces, when the vertical gap to the player exceeds reach plus one, the
        // grid is pushed offset blocks along the player's facing so it extends away from them
        // rather than being centred.
        if (sideHit == Direction.UP || sideHit == Direction.DOWN) {
            var reach = playerIn.getBlockReach() + 1.0;
            var distance = Mth.m_14040_(originalPos.m_123342_() - playerIn.m_146904_());
            if (distance > reach) {
                switch (playerIn.m_6350_()) {
                    case NORTH -> offsetZ = -offset;
                    case SOUTH -> offsetZ = offset;
                    case EAST -> offsetX = offset;
                    case WEST -> offsetX = -offset;
                }
            }
        }
        var blocks = new ArrayList<BlockPos>();
        for (int i = 0; i < count; i++) {
            BlockPos targetPos;
            // Flat grids vary X and Z, north or south faces vary X and height, and east or west
            // faces vary height and Z, with the spiral's x feeding the vertical axis there.
            if (sideHit == Direction.UP || sideHit == Direction.DOWN || isFlatGrid(originalState)) {
                targetPos = originalPos.m_7918_(x + offsetX, 0, y + offsetZ);
            } else if (sideHit == Direction.NORTH || sideHit == Direction.SOUTH) {
                targetPos = originalPos.m_7918_(x, y + offset, 0);
            } else {
                targetPos =originalPos.m_7918_(0, x + offset, y);
            }
            blocks.add(targetPos);

            // Steps a square spiral outward: (0,0), (1,0), (1,-1), (0,-1), (-1,-1), (-1,0),
            // (-1,1), (0,1), (1,1), then (2,1), so the first (2k+1)² steps fill exactly the square
            // of radius k.
            if (Math.abs(x) <= Math.abs(y) && (x != y || x >= 0)) {
                x += (y >= 0 ? 1 : -1);
            } else {
                y += (x >= 0 ? -1 : 1);
            }
        }
        // The origin is always in the list because the offset never exceeds the radius; it sits at
        // index 0 unless shifted, e.g. at index 3 for aoeSize 2 on a wall.
        var originalIndex = blocks.indexOf(originalPos);
        // Checking the origin first means a refused origin aborts the action before any neighbour
        // is touched.
        if (!isBreakable(blocks.get(originalIndex), level, originalState, originalBreakSpeed, playerIn, itemStack, originalPos)) return false;
        if (aoeSize != 0) {
            // Neighbours run from just after the origin to the end, then from the start up to it,
            // so each position is visited once; the sweep stops once the stack check inside the
            // loop passes, leaving the remaining positions unbroken.
            for(int i = originalIndex + 1; i < count; i++) {
                isBreakable(blocks.get(i), level, originalState, originalBreakSpeed, playerIn, itemStack, originalPos);
                if (itemStack.m_41619_()) break;
            }
            if (originalIndex > 0) {
                for (int i = 0; i < originalIndex; i++) {
                    isBreakable(blocks.get(i), level, originalState, originalBreakSpeed, playerIn, itemStack, originalPos);
                    if (itemStack.m_41619_()) break;
                }
            }
        }
        TheHammerMod.doMinersDelight(level, originalPos, originalState, itemStack, playerIn);
        return true;
    }

    /**
     * Besides the speed ratio, the harvest check must pass; one point of damage is applied only
     * when TheHammerMod.onBreak succeeds and the block's break speed is above zero, so instantly
     * broken blocks cost nothing. The returned flag reflects eligibility, not whether onBreak
     * succeeded.
     */
    private boolean isBreakable(BlockPos targetPos, Level level, BlockState originalState, float originalBreakSpeed, Player playerIn, ItemStack itemStack, BlockPos origin) {
        BlockState targetState = level.m_8055_(targetPos);
        boolean isOK = canBreakBlock(level, targetPos, targetState, originalState, originalBreakSpeed, origin) && targetState.m_60734_().canHarvestBlock(targetState, level, targetPos, playerIn);
        if (isOK && TheHammerMod.onBreak(level, targetPos, playerIn, targetState)) {
            if (targetState.m_60800_(level, targetPos) > 0)
                itemStack.m_41622_(1, playerIn, user -> user.m_21166_(EquipmentSlot.MAINHAND));
        }
        return isOK;
    }

    /**
     * Returns the energy charged, or -1 when the block is refused, has negative break speed, is
     * unaffordable or onBreak fails. When the player check guarding the cost block is true, cost
     * stays 0 and affordability is not tested. Shears and sickles pay at least 1; other tools pay
     * the rounded-up break speed, e.g. 1.5 costs 2, plus silkyPrice.
     */
    default int isBreakableEnergy(BlockPos targetPos, Level level, BlockState originalState, float originalBreakSpeed, Player playerIn, ItemStack itemStack, int silkyPrice, int energyRemain, BlockPos origin) {
        BlockState targetState = level.m_8055_(targetPos);
        boolean isOK = canBreakBlock(level, targetPos, targetState, originalState, originalBreakSpeed, origin) && targetState.m_60734_().canHarvestBlock(targetState, level, targetPos, playerIn);
        int cost = 0;
        if (!playerIn.m_7500_()) {
            float destroySpeed = targetState.m_60800_(level, targetPos);
            if (destroySpeed < 0) return -1;
            if (getToolType() == TOOL_TYPES.SHEARS || getToolType() == TOOL_TYPES.SICKLE)
                cost = Integer.max(1, (int) Math.ceil(destroySpeed));
            else if (destroySpeed > 0)
                cost = (int) Math.ceil(destroySpeed);
            cost += silkyPrice;
            // energyRemain is the caller's running budget, so each block must fit within what
            // earlier blocks left.
            isOK = isOK && energyRemain - cost >= 0;
        }
        if (isOK && TheHammerMod.onBreak(level, targetPos, playerIn, targetState)) {
            return cost;
        }
        return -1;
    }

    /**
     * Uses the same grid and order as blockStartBreak but spends energy instead of durability; the
     * stack must carry an energy capability, and spending is tallied locally with no early stop,
     * since isBreakableEnergy refuses blocks the budget cannot cover.
     */
    default boolean blockStartBreakEnergy(final ItemStack itemStack, final BlockPos originalPos, final Player playerIn) {
        var level = playerIn.m_9236_();
        var originalState = level.m_8055_(originalPos);
        BlockHitResult blockRayTraceResult = getPlayerPOVHitResult(level, playerIn, ClipContext.Fluid.NONE);
        var sideHit = blockRayTraceResult.m_82434_();
        var originalBreakSpeed = originalState.m_60800_(level, originalPos);
        var energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
        int cost;
        int energyLeft = energy.getEnergyStored();
        int x  = 0, y = 0;
        var count = 1;

        var aoeSize = TheHammerMod.getAOEModeSize(itemStack);
        var offset = 0;
        if (!playerIn.m_6144_()) {
            count = 1 + (aoeSize * 2);
            count *= count;
            offset = (aoeSize == 0) ? 0 :  aoeSize - 1;
        }
        var blocks = new ArrayList<BlockPos>();
        var offsetZ = 0 ;
        var offsetX = 0 ;

        if (sideHit == Direction.UP || sideHit == Direction.DOWN) {
            var reach = playerIn.getBlockReach() + 1.0;
            var distance = Mth.m_14040_(originalPos.m_123342_() - playerIn.m_146904_());
            if (distance > reach ) {
                switch (playerIn.m_6350_()) {
                    case NORTH -> offsetZ = -offset;
                    case SOUTH -> offsetZ = offset;
                    case EAST -> offsetX = offset;
                    case WEST -> offsetX = -offset;
                }
            }
        }

        for (int i = 0; i < count; i++) {
            BlockPos targetPos;
            if (sideHit == Direction.UP || sideHit == Direction.DOWN || isFlatGrid(originalState)) {
                targetPos = originalPos.m_7918_(x + offsetX, 0, y + offsetZ);
            } else if (sideHit == Direction.NORTH || sideHit == Direction.SOUTH) {
                targetPos = originalPos.m_7918_(x, y + offset, 0);
            } else {
                targetPos = originalPos.m_7918_(0, x + offset, y);
            }
            blocks.add(targetPos);
            if (Math.abs(x) <= Math.abs(y) && (x != y || x >= 0)) {
                x += (y >= 0 ? 1 : -1);
            } else {
                y += (x >= 0 ? -1 : 1);
            }
        }
        var originalIndex = blocks.indexOf(originalPos);
        // Silk touch adds the configured surcharge to every block's cost.
        var silkyPrice = (itemStack.getEnchantmentLevel(Enchantments.f_44985_) > 0) ?  TheHammerMod.CONFIGURATION.toolsEnergySilkyplier.get() : 0;
        cost = isBreakableEnergy(blocks.get(originalIndex), level, originalState, originalBreakSpeed, playerIn, itemStack, silkyPrice, energyLeft, originalPos);
        if (cost < 0) return false;
        energyLeft -= cost;

        if (aoeSize != 0) {
            for(int i = originalIndex + 1; i < count; i++) {
                cost = isBreakableEnergy(blocks.get(i), level, originalState, originalBreakSpeed, playerIn, itemStack, silkyPrice, energyLeft, originalPos);
                // Zero costs need no deduction, and -1 marks a refused block that must not be
                // subtracted.
                if (cost > 0) energyLeft -= cost;
            }
            if (originalIndex > 0) {
                for (int i = 0; i < originalIndex; i++) {
                    cost= isBreakableEnergy(blocks.get(i), level, originalState, originalBreakSpeed, playerIn, itemStack, silkyPrice, energyLeft, originalPos);
                    if (cost > 0) energyLeft -= cost;
                }
            }
        }
        // Storage is written once after the sweep: the net change, zero or negative, is passed to
        // receiveEnergy, and a sound plays when this action spent something and left the budget at
        // exactly zero.
        if (!playerIn.m_7500_()) {
            cost = energyLeft - energy.getEnergyStored();
            energy.receiveEnergy(cost, false);
            if (energyLeft == 0 && cost != 0)
                level.m_5594_(null, playerIn.m_20183_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 1f, 1f);
        }
        TheHammerMod.doMinersDelight(level, originalPos, originalState, itemStack, playerIn);

        return true;
    }

    /**
     * Returns ds unchanged for blocks whose rounded-up break speed is 0, and 0 when stored energy
     * is below that cost plus any silk-touch surcharge, e.g. speed 2.5 needs 3 units. The break
     * speed is read with null level and position, and the stack must carry an energy capability.
     */
    static float getDestroySpeedEnergy(final ItemStack itemStack, final BlockState blockState, final float ds) {
        var cost = (int) Math.ceil(blockState.m_60800_(null, null));
        if (cost == 0) return ds;
        var energy = itemStack.getCapability(ForgeCapabilities.ENERGY,null).orElse(null);
        if (itemStack.getEnchantmentLevel(Enchantments.f_44985_) > 0)
            cost += TheHammerMod.CONFIGURATION.toolsEnergySilkyplier.get();
        return (energy.getEnergyStored() < cost) ? 0f : ds;
    }

    /**
     * Turns the two rotation angles from degrees into a direction, scales it by block reach from
     * the eye position, and clips that ray against block outlines with the given fluid mode; both
     * break methods read only the hit face.
     */
    static BlockHitResult getPlayerPOVHitResult(Level level, Player playerIn, ClipContext.Fluid context) {
        float xRot = playerIn.m_146909_();
        float yRot = playerIn.m_146908_();
        Vec3 eyePosition = playerIn.m_146892_();
        float yCos = Mth.m_14089_(-yRot * (float) (Math.PI / 180.0) - (float)Math.PI);
        float ySin = Mth.m_14031_(-yRot * (float) (Math.PI / 180.0) - (float) Math.PI);
        float xCos = -Mth.m_14089_(-xRot * (float) (Math.PI / 180.0));
        float xSin = Mth.m_14031_(-xRot * (float) (Math.PI / 180.0));
        float directionX = ySin * xCos;
        float directionZ = yCos * xCos;
        double reach = playerIn.getBlockReach();
        Vec3 end = eyePosition.m_82520_(directionX * reach, xSin * reach, directionZ * reach);
        return level.m_45547_(new ClipContext(eyePosition, end, ClipContext.Block.OUTLINE, context, playerIn));
    }

    /**
     * The stack's item must implement aoeBase or the cast throws. Lumber tools show single mode
     * when the tag's Mode is 1 and fella mode otherwise, including with no tag; other typed tools
     * show the current and maximum squares, e.g. size 1 gives "3x3".
     */
    static void getHoverText(@Nonnull ItemStack itemStack, @NotNull List<Component> list) {
        var item = (aoeBase) itemStack.m_41720_();
        if (item.isEnergyTool()) {
            var energy = itemStack.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
            list.add(Component.m_237110_("tip.thehammermod.energy", withDecimalFormatLocal(energy.getEnergyStored())).m_130940_(ChatFormatting.GOLD));
        }
        if (item.getToolType() != aoeBase.TOOL_TYPES.NONE) {
            if (item.getToolType() == TOOL_TYPES.LUMBER) {
                var mode = "tip.thehammermod.fella";
                if (itemStack.m_41782_()) {
                    if (itemStack.m_41783_().m_128451_("Mode") == 1)
                        mode = "tip.thehammermod.single";
                }
                list.add(Component.m_237115_(mode).m_130940_(ChatFormatting.DARK_GRAY));
            } else {
                var maxSize = 1 + (TheHammerMod.getAOEMaxSize(itemStack) * 2);
                var modeSize = 1 + (TheHammerMod.getAOEModeSize(itemStack) * 2);
                list.add(Component.m_237110_("tip.thehammermod.aoe", modeSize + "x" + modeSize).m_130940_(ChatFormatting.DARK_GRAY));
                list.add(Component.m_237110_("tip.thehammermod.maxaoe", maxSize + "x" + maxSize).m_130940_(ChatFormatting.DARK_GRAY));
            }
        }
    }
}
