// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.registries.ForgeRegistries;

/** The few vanilla blocks the stand-in world is built from, each registered with its block item. */
public class Blocks {
    public static final Block AIR = register("air", new Block(Block.Properties.of().mapColor(MapColor.NONE)) {
        @Override public boolean isAir() { return true; }
    }, null);
    public static final Block f_50069_ = register("stone", new Block(Block.Properties.of().strength(1.5f).requiresCorrectToolForDrops().drops(() -> Blocks.COBBLESTONE)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Block.Properties.of().strength(2.0f).requiresCorrectToolForDrops()));
    /**
     * Drops deepslate itself; vanilla deepslate drops cobbled deepslate without Silk Touch.
     */
    public static final Block f_152550_ = register("deepslate", new Block(Block.Properties.of().strength(3.0f).requiresCorrectToolForDrops()));
    public static final Block f_50134_ = register("netherrack", new Block(Block.Properties.of().strength(0.4f).requiresCorrectToolForDrops().mapColor(MapColor.NETHER)));
    public static final Block f_50259_ = register("end_stone", new Block(Block.Properties.of().strength(3.0f).requiresCorrectToolForDrops().mapColor(MapColor.SAND)));
    public static final Block OBSIDIAN = register("obsidian", new Block(Block.Properties.of().strength(50.0f).requiresCorrectToolForDrops().mapColor(MapColor.COLOR_BLACK)));
    public static final Block BEDROCK = register("bedrock", new Block(Block.Properties.of().strength(-1.0f)));
    public static final Block DIRT = register("dirt", new Block(Block.Properties.of().strength(0.5f).mapColor(MapColor.DIRT)));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Block.Properties.of().strength(0.6f).mapColor(MapColor.GRASS).drops(() -> Blocks.DIRT)));
    public static final Block DIRT_PATH = register("dirt_path", new Block(Block.Properties.of().strength(0.65f).mapColor(MapColor.DIRT).drops(() -> Blocks.DIRT)));
    public static final Block FARMLAND = register("farmland", new Block(Block.Properties.of().strength(0.6f).mapColor(MapColor.DIRT).drops(() -> Blocks.DIRT)));
    /**
     * Always drops gravel; vanilla gravel sometimes drops flint instead.
     */
    public static final Block GRAVEL = register("gravel", new Block(Block.Properties.of().strength(0.6f)));
    public static final Block SAND = register("sand", new Block(Block.Properties.of().strength(0.5f).mapColor(MapColor.SAND)));
    public static final Block OAK_LOG = register("oak_log", new Block(Block.Properties.of().strength(2.0f).mapColor(MapColor.WOOD)));
    public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", new Block(Block.Properties.of().strength(2.0f).mapColor(MapColor.WOOD)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Block.Properties.of().strength(2.0f).mapColor(MapColor.WOOD)));
    /**
     * Drops itself with any tool; vanilla mushroom stems drop nothing without Silk Touch.
     */
    public static final Block MUSHROOM_STEM = register("mushroom_stem", new Block(Block.Properties.of().strength(0.2f).mapColor(MapColor.WOOD)));
    /**
     * Without shears or Silk Touch nothing drops, while vanilla leaves can drop saplings, sticks
     * and apples.
     */
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Block.Properties.of().strength(0.2f).mapColor(MapColor.PLANT).dropsOnlyWithShears()));
    public static final Block WHITE_WOOL = register("white_wool", new Block(Block.Properties.of().strength(0.8f).mapColor(MapColor.SNOW)));
    /**
     * Without shears or Silk Touch nothing drops, while vanilla cobwebs drop string.
     */
    public static final Block f_50033_ = register("cobweb", new Block(Block.Properties.of().strength(4.0f).mapColor(MapColor.SNOW).dropsOnlyWithShears()));
    public static final Block f_50191_ = register("vine", new Block(Block.Properties.of().strength(0.2f).mapColor(MapColor.PLANT).dropsOnlyWithShears()));
    public static final Block f_152475_ = register("glow_lichen", new Block(Block.Properties.of().strength(0.2f).mapColor(MapColor.PLANT).dropsOnlyWithShears()));
    /**
     * Drops its own item; vanilla chorus plants drop chorus fruit.
     */
    public static final Block f_50490_ = register("chorus_plant", new Block(Block.Properties.of().strength(0.4f).mapColor(MapColor.PLANT)));
    public static final Block WHEAT = register("wheat", new CropBlock(Block.Properties.of().mapColor(MapColor.PLANT)), "wheat_seeds");
    public static final Block DANDELION = register("dandelion", new FlowerBlock(Block.Properties.of().mapColor(MapColor.PLANT)));
    public static final Block WEEPING_VINES = register("weeping_vines", new GrowingPlantHeadBlock(Block.Properties.of().mapColor(MapColor.NETHER)));
    /**
     * Drops the campfire item; vanilla campfires drop charcoal unless mined with Silk Touch.
     */
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Block.Properties.of().strength(2.0f).mapColor(MapColor.WOOD)));
    /**
     * Coal ores here give a fixed 2 experience and quartz ore a fixed 3; vanilla rolls a random
     * amount for each.
     */
    public static final Block COAL_ORE = register("coal_ore", new Block(Block.Properties.of().strength(3.0f).requiresCorrectToolForDrops().drops(() -> Items.COAL).exp(2)));
    public static final Block IRON_ORE = register("iron_ore", new Block(Block.Properties.of().strength(3.0f).requiresCorrectToolForDrops().drops(() -> Items.RAW_IRON)));
    public static final Block COPPER_ORE = register("copper_ore", new Block(Block.Properties.of().strength(3.0f).requiresCorrectToolForDrops().drops(() -> Items.RAW_COPPER, 2, 5)));
    public static final Block DEEPSLATE_COAL_ORE = register("deepslate_coal_ore", new Block(Block.Properties.of().strength(4.5f).requiresCorrectToolForDrops().drops(() -> Items.COAL).exp(2)));
    public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", new Block(Block.Properties.of().strength(4.5f).requiresCorrectToolForDrops().drops(() -> Items.RAW_IRON)));
    public static final Block NETHER_QUARTZ_ORE = register("nether_quartz_ore", new Block(Block.Properties.of().strength(3.0f).requiresCorrectToolForDrops().mapColor(MapColor.NETHER).drops(() -> Items.QUARTZ).exp(3)));
    public static final Block COPPER_BLOCK = register("copper_block", new Block(Block.Properties.of().strength(3.0f).requiresCorrectToolForDrops().mapColor(MapColor.METAL)));
    public static final Block EXPOSED_COPPER = register("exposed_copper", new Block(Block.Properties.of().strength(3.0f).requiresCorrectToolForDrops().mapColor(MapColor.METAL)));
    /**
     * Drops its own item when mined and always hides flint; vanilla suspicious sand drops nothing
     * when mined and takes its hidden item from a loot table.
     */
    public static final Block SUSPICIOUS_SAND = register("suspicious_sand", new BrushableBlock(SAND, net.minecraft.world.item.Items.FLINT, Block.Properties.of().strength(0.25f).mapColor(MapColor.SAND)));
    public static final Block WAXED_COPPER_BLOCK = register("waxed_copper_block", new Block(Block.Properties.of().strength(3.0f).requiresCorrectToolForDrops().mapColor(MapColor.METAL)));

    /** Right-click results of the tool actions, as the vanilla axe, shovel and hoe give them. */
    private static final Map<Block, Block> STRIPPABLES = Map.of(OAK_LOG, STRIPPED_OAK_LOG);
    private static final Map<Block, Block> SCRAPABLES = Map.of(EXPOSED_COPPER, COPPER_BLOCK);
    private static final Map<Block, Block> WAX_OFF = Map.of(WAXED_COPPER_BLOCK, COPPER_BLOCK);
    private static final Map<Block, Block> FLATTENABLES = Map.of(GRASS_BLOCK, DIRT_PATH, DIRT, DIRT_PATH);
    private static final Map<Block, Block> TILLABLES = Map.of(GRASS_BLOCK, FARMLAND, DIRT, FARMLAND, DIRT_PATH, FARMLAND);

    private static Block register(String name, Block block) { return register(name, block, name); }

    private static Block register(String name, Block block, String itemName) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        if (itemName != null) {
            Item item = new BlockItem(block, new Item.Properties());
            ForgeRegistries.ITEMS.register(new ResourceLocation(itemName), item);
        }
        return block;
    }

    public static BlockState getAxeStrippingState(BlockState state) {
        Block stripped = STRIPPABLES.get(state.m_60734_());
        return stripped == null ? null : stripped.m_49966_();
    }

    static BlockState toolModifiedState(BlockState state, UseOnContext context, ToolAction action) {
        Block block = state.m_60734_();
        Block result = null;
        if (action == ToolActions.AXE_STRIP) result = STRIPPABLES.get(block);
        else if (action == ToolActions.AXE_SCRAPE) result = SCRAPABLES.get(block);
        else if (action == ToolActions.AXE_WAX_OFF) result = WAX_OFF.get(block);
        else if (action == ToolActions.SHOVEL_FLATTEN) result = FLATTENABLES.get(block);
        else if (action == ToolActions.HOE_TILL && context.m_43719_() != Direction.DOWN
                && context.m_43725_().m_8055_(context.m_8083_().m_7494_()).isAir()) result = TILLABLES.get(block);
        return result == null ? null : result.m_49966_();
    }
}
