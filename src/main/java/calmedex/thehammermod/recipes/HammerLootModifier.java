/*
 * Replaces a broken block's loot with the drops registered for that block in
 * TheHammerMod.HAMMER_REGISTRY. doApply needs both a tool and a block state in the loot context.
 * It rolls every registered entry against its own chance and returns whatever passed. If either
 * parameter is missing, or no entry passed, the incoming loot is returned unchanged. CODEC builds
 * instances from the loot conditions alone, and codec() hands out that one shared codec.
 */
package calmedex.thehammermod.recipes;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import calmedex.thehammermod.TheHammerMod;

public class HammerLootModifier extends LootModifier {
    /**
     * Memoized so the codec is built on the first get() and the same instance is reused
     * afterwards.
     */
    public static final Supplier<Codec<HammerLootModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(inst ->
            codecStart(inst).apply(inst, HammerLootModifier::new)));
    /**
     * One unseeded generator per modifier instance, shared by every roll this instance makes.
     */
    private final Random random = new Random();

    public HammerLootModifier(@Nonnull LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Nonnull
    public ObjectArrayList<ItemStack> doApply(@Nonnull ObjectArrayList<ItemStack> lootIn, @Nonnull LootContext context) {
        ItemStack tool = context.m_78953_(LootContextParams.f_81463_);
        BlockState blockState = context.m_78953_(LootContextParams.f_81461_);

        //  hammer drops for the broken block, rolled against each entry's chance
        ObjectArrayList<ItemStack> lootOut = new ObjectArrayList<>();

        // If either context parameter is absent, the lookup is skipped and lootIn is returned as
        // is.
        if (tool != null && blockState != null) {
            List<ItemStackWithChance> list = TheHammerMod.HAMMER_REGISTRY.getResult(blockState.m_60734_());
            for (ItemStackWithChance stackWithChance : list) {
                // nextFloat is in [0, 1), so a chance of 0.25 passes about a quarter of the time
                // and a chance of 1.0 always passes. Stacks identical by reference to
                // ItemStack.f_41583_ are never added.
                if (random.nextFloat() <= stackWithChance.getChance()
                        && stackWithChance.getStack() != ItemStack.f_41583_) {
                    lootOut.add(stackWithChance.getStack());
                }
            }
            // An empty result is not returned, so a block with no successful roll keeps its normal
            // drops.
            if (!lootOut.isEmpty()) {
                return lootOut;
            }
        }
        //  nothing rolled or no hammer result, keep the original loot
        return lootIn;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
