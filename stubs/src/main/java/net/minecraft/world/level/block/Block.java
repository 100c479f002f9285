// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A block: destroy speed, whether it needs the right tool, map colour, experience and what it drops
 * (its own item, or the item and count range given to Properties.drops, or its own item with Silk Touch).
 */
public class Block implements ItemLike {
    public static class Properties {
        float destroyTime;
        boolean requiresTool;
        /**
         * Defaults to STONE here; vanilla Properties default to MapColor.NONE.
         */
        MapColor mapColor = MapColor.STONE;
        Supplier<ItemLike> drops;
        int dropsMin = 1, dropsMax = 1;
        boolean dropsOnlyWithShears;
        int exp;

        public static Properties of() { return new Properties(); }
        /**
         * Sets only destroy time; vanilla strength(float) also sets explosion resistance to the
         * same value.
         */
        public Properties strength(float destroyTime) { this.destroyTime = destroyTime; return this; }
        public Properties requiresCorrectToolForDrops() { requiresTool = true; return this; }
        public Properties mapColor(MapColor color) { mapColor = color; return this; }
        public Properties drops(Supplier<ItemLike> item) { drops = item; return this; }
        /** Drops from min to max of the item, like an ore's loot table with a uniform count. */
        public Properties drops(Supplier<ItemLike> item, int min, int max) { dropsMin = min; dropsMax = max; return drops(item); }
        public Properties dropsOnlyWithShears() { dropsOnlyWithShears = true; return this; }
        public Properties exp(int exp) { this.exp = exp; return this; }
    }

    private final Properties properties;
    private BlockState defaultState;

    public Block(Properties properties, Property<?>... stateProperties) {
        this.properties = properties;
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : stateProperties) values.put(property, property.m_6908_().iterator().next());
        defaultState = new BlockState(this, values);
    }

    protected final void registerDefaultState(BlockState state) { defaultState = state; }

    public final BlockState m_49966_() { return defaultState; }

    public boolean isAir() { return false; }

    public float getDestroySpeed() { return properties.destroyTime; }

    public boolean requiresCorrectToolForDrops() { return properties.requiresTool; }

    public MapColor getMapColor() { return properties.mapColor; }

    @Override public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    public static Block m_49814_(Item item) { return item instanceof BlockItem blockItem ? blockItem.getBlock() : Blocks.AIR; }

    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        return ForgeHooks.isCorrectToolForDrops(state, player);
    }

    /** Removes the block for a player; the level keeps the fluid's block (air here). */
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        // Sets the block directly, without first calling playerWillDestroy as Forge's default
        // does.
        return level.m_7731_(pos, fluid.createLegacyBlock(), level.f_46443_ ? 11 : 3);
    }

    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction action, boolean simulate) {
        return context.m_43722_().canPerformAction(action) ? Blocks.toolModifiedState(state, context, action) : null;
    }

    /** Experience a break gives: none with Silk Touch. */
    public int getExpDrop(BlockState state, int silkTouchLevel) { return silkTouchLevel > 0 ? 0 : properties.exp; }

    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        if (level instanceof ServerLevel serverLevel) {
            // Only drops items; vanilla playerDestroy also awards the mined stat and causes food
            // exhaustion.
            m_49874_(state, serverLevel, pos, blockEntity, player, tool).forEach(stack -> popResource(level, pos, stack));
        }
    }

    /** The drops of a block broken by an entity with a tool: its loot, then the global loot modifiers. */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        ItemStack usedTool = tool == null ? ItemStack.f_41583_ : tool;
        Map<net.minecraft.world.level.storage.loot.parameters.LootContextParam<?>, Object> params = new java.util.HashMap<>();
        params.put(LootContextParams.f_81461_, state);
        params.put(LootContextParams.f_81463_, usedTool);
        params.put(LootContextParams.ORIGIN, pos);
        if (entity != null) params.put(LootContextParams.THIS_ENTITY, entity);
        List<ItemStack> loot = state.m_60734_().getLoot(state, usedTool);
        LootContext context = new LootContext(level, params);
        return new ArrayList<>(LootModifierManager.apply(loot, context));
    }

    protected List<ItemStack> getLoot(BlockState state, ItemStack tool) {
        List<ItemStack> loot = new ArrayList<>();
        boolean silk = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44985_, tool) > 0;
        if (properties.dropsOnlyWithShears && !silk && !(tool.m_41720_() instanceof ShearsItem)) return loot;
        Item item = silk || properties.drops == null ? m_5456_() : properties.drops.get().m_5456_();
        // Fortune never raises the count here, unlike vanilla ore loot tables.
        int count = silk ? 1 : java.util.concurrent.ThreadLocalRandom.current().nextInt(properties.dropsMin, properties.dropsMax + 1);
        if (item != Items.AIR) loot.add(new ItemStack(item, count));
        return loot;
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (!stack.m_41619_()) {
            // Spawns at the exact block centre with no motion and ignores the doTileDrops game
            // rule; vanilla randomises the position and checks that rule.
            level.addFreshEntity(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        }
    }

    public void m_49805_(ServerLevel level, BlockPos pos, int amount) {
        // Spawns one orb of the full amount and ignores doTileDrops; vanilla splits the amount
        // over several orbs.
        if (amount > 0) level.addFreshEntity(new ExperienceOrb(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, amount));
    }

    /**
     * Gives just the registry key, where vanilla wraps it as Block{...}.
     */
    @Override public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(this)); }
}
