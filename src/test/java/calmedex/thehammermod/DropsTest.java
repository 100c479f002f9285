/*
 * Checks what breaking a block in a HostWorld leaves behind for the mod's enchantments and for
 * hammer recipes. Each test calls breakWith, which enchants a stack, places one block at a fixed
 * position, clears the level's entities, breaks the block and tallies the item entities by item
 * id. Tests that change the server config or HAMMER_REGISTRY restore them in finally blocks,
 * because that state is shared between tests. A static break listener cancels any break at
 * protectedPos, which only aCanceledBreakLeavesBlockAndDrops sets.
 */
package calmedex.thehammermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.HostWorld;

import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.init.initItems;
import calmedex.thehammermod.init.initRecipeSerializers;

/** Jobs 13 and 14: what breaking a block drops with each enchantment, and hammer recipes. */
class DropsTest {
    /**
     * Static so the static listener can read it; while it is null no position equals it, so every
     * break goes ahead.
     */
    private static BlockPos protectedPos;

    static {
        // Registered once when the class loads and kept on the global bus for the whole run; it
        // cancels only the break at the protected position.
        MinecraftForge.EVENT_BUS.addListener((BlockEvent.BreakEvent event) -> {
            if (event.getPos().equals(protectedPos)) event.setCanceled(true);
        });
    }

    private final HostWorld world = new HostWorld();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /** Breaks the block with the tool (enchanted at level 1 with each given enchantment); the drops lying around, by item. */
    private Map<String, Integer> breakWith(Item tool, Block block, Enchantment... enchantments) {
        return breakWith(new ItemStack(tool), block, enchantments);
    }

    private Map<String, Integer> breakWith(ItemStack stack, Block block, Enchantment... enchantments) {
        // Each enchantment is applied at level 1 before the stack is held.
        for (Enchantment enchantment : enchantments) EnchantmentHelper.enchant(stack, enchantment, 1);
        world.hold(stack);
        world.setBlock(pos, block.m_49966_());
        // Aims at the block's top face from 1.5 away; breakBlock breaks the block aimed at.
        world.lookAt(pos, Direction.UP, 1.5);
        // Clearing the level's entities drops items and orbs left by earlier breaks, while the
        // player's inventory and experience carry over, which is why the magnet test's experience
        // adds up from 2 to 4.
        world.serverLevel.getEntities().clear();
        world.breakBlock();
        // TreeMap keeps ids sorted, and merge sums entities of the same item, so two copper ingot
        // entities of 1 each count as 2.
        Map<String, Integer> drops = new TreeMap<>();
        for (Entity e : world.serverLevel.getEntities()) {
            if (e instanceof ItemEntity item) drops.merge(item.m_32055_().m_41720_().toString(), item.m_32055_().m_41613_(), Integer::sum);
        }
        return drops;
    }

    private static Map<String, Integer> drop(String item) { return Map.of("minecraft:" + item, 1); }

    @Test
    void voidPlankerStripperAndMelter() {
        // DIGGERS_VOID leaves nothing, on a vanilla pickaxe and on a hammer alike.
        assertEquals(Map.of(), breakWith(Items.IRON_PICKAXE, Blocks.COAL_ORE, initEnchantments.DIGGERS_VOID.get()));
        assertEquals(Map.of(), breakWith(initItems.HAMMER_IRON.get(), Blocks.COBBLESTONE, initEnchantments.DIGGERS_VOID.get()));
        // LUMBERS_PLANKER turns one log into four planks, and LUMBERS_STRIPPER on a paxel drops
        // the stripped log.
        assertEquals(Map.of("minecraft:oak_planks", 4), breakWith(Items.IRON_AXE, Blocks.OAK_LOG, initEnchantments.LUMBERS_PLANKER.get()));
        assertEquals(drop("stripped_oak_log"), breakWith(initItems.PAXEL_IRON.get(), Blocks.OAK_LOG, initEnchantments.LUMBERS_STRIPPER.get()));
        // DIGGERS_MELTER smelts the drop: iron ore gives an ingot and cobblestone gives stone.
        assertEquals(drop("iron_ingot"), breakWith(Items.IRON_PICKAXE, Blocks.IRON_ORE, initEnchantments.DIGGERS_MELTER.get()));
        assertEquals(drop("stone"), breakWith(Items.IRON_PICKAXE, Blocks.COBBLESTONE, initEnchantments.DIGGERS_MELTER.get()));
        // Copper ore drops a random amount, so only a lower bound of two ingots is checked.
        Map<String, Integer> copper = breakWith(Items.IRON_PICKAXE, Blocks.COPPER_ORE, initEnchantments.DIGGERS_MELTER.get());
        assertTrue(copper.keySet().equals(java.util.Set.of("minecraft:copper_ingot")) && copper.get("minecraft:copper_ingot") >= 2, "an ingot for each raw copper: " + copper);
        // Without an enchantment the log drops itself.
        assertEquals(drop("oak_log"), breakWith(Items.IRON_AXE, Blocks.OAK_LOG));
    }

    /**
     * Passes only when there are exactly two ids: the block's normal drop and one ore from the
     * expected list.
     */
    private void assertOneOf(List<String> expected, Map<String, Integer> drops, String normal) {
        assertEquals(2, drops.size(), drops.toString());
        assertTrue(drops.containsKey(normal));
        assertTrue(drops.keySet().stream().anyMatch(expected::contains), drops.toString());
    }

    @Test
    void minersDelightAddsAnOreOfTheBlocksTag() {
        // A chance of 100 makes the extra ore certain; the finally block restores 30, the default
        // that LoadingTest finds in the server config file.
        world.host.setConfigValue(ModConfig.Type.SERVER, "The Hammer Mod.minersDelightChance", 100);
        try {
            Enchantment delight = initEnchantments.MINERS_DELIGHT.get();
            List<String> overworld = List.of("minecraft:coal_ore", "minecraft:iron_ore");
            // The ore pool follows the broken block's tag: overworld ores for one block and
            // deepslate ores for the other, while cobblestone gets nothing extra.
            assertOneOf(overworld, breakWith(Items.IRON_PICKAXE, Blocks.f_50069_, delight), "minecraft:cobblestone");
            assertOneOf(overworld, breakWith(initItems.HAMMER_IRON.get(), Blocks.f_50069_, delight), "minecraft:cobblestone");
            assertOneOf(List.of("minecraft:deepslate_coal_ore", "minecraft:deepslate_iron_ore"), breakWith(Items.IRON_PICKAXE, Blocks.f_152550_, delight), "minecraft:deepslate");
            assertEquals(drop("cobblestone"), breakWith(Items.IRON_PICKAXE, Blocks.COBBLESTONE, delight));
        } finally {
            world.host.setConfigValue(ModConfig.Type.SERVER, "The Hammer Mod.minersDelightChance", 30);
        }
    }

    @Test
    void minersDelightOnAnEnergyHammer() {
        world.host.setConfigValue(ModConfig.Type.SERVER, "The Hammer Mod.minersDelightChance", 100);
        try {
            ItemStack hammer = new ItemStack(initItems.HAMMER_ENERGY.get());
            // The energy hammer is charged with 100 FE before it is enchanted and held.
            hammer.getCapability(ForgeCapabilities.ENERGY).orElse(null).receiveEnergy(100, false);
            assertOneOf(List.of("minecraft:coal_ore", "minecraft:iron_ore"), breakWith(hammer, Blocks.f_50069_, initEnchantments.MINERS_DELIGHT.get()), "minecraft:cobblestone");
        } finally {
            world.host.setConfigValue(ModConfig.Type.SERVER, "The Hammer Mod.minersDelightChance", 30);
        }
    }

    @Test
    void magnetTakesTheExperienceOfAToolsLastUse() {
        ItemStack worn = new ItemStack(Items.IRON_PICKAXE);
        // Damage one short of the maximum, so this break destroys the pickaxe.
        worn.setDamageValue(worn.m_41776_() - 1);
        // Even on the break that destroys the tool, DIGGERS_MAGNET puts the experience into the
        // player (2) and leaves no orbs.
        assertEquals(Map.of(), breakWith(worn, Blocks.COAL_ORE, initEnchantments.DIGGERS_MAGNET.get()));
        assertEquals(0, world.serverPlayer.m_150109_().countItem(Items.IRON_PICKAXE), "the pickaxe broke");
        assertEquals(2, world.serverPlayer.getExperience());
        assertTrue(world.serverLevel.getEntities().stream().noneMatch(e -> e instanceof ExperienceOrb));
    }

    @Test
    void magnetFillsTheInventoryAndGivesExperience() {
        // With room in the inventory the coal goes into it.
        assertEquals(Map.of(), breakWith(Items.IRON_PICKAXE, Blocks.COAL_ORE, initEnchantments.DIGGERS_MAGNET.get()));
        assertEquals(1, world.serverPlayer.m_150109_().countItem(Items.COAL));
        assertEquals(2, world.serverPlayer.getExperience());
        assertTrue(world.serverLevel.getEntities().stream().noneMatch(e -> e instanceof ExperienceOrb));

        // Slots 1 to 35 get full dirt stacks, leaving no room for the hammer's coal.
        for (int slot = 1; slot < 36; slot++) world.serverPlayer.m_150109_().m_6836_(slot, new ItemStack(Blocks.DIRT, 64));
        assertEquals(drop("coal"), breakWith(initItems.HAMMER_IRON.get(), Blocks.COAL_ORE, initEnchantments.DIGGERS_MAGNET.get()), "a full inventory leaves it lying");
        // Experience still reaches the player: 2 more, for a total of 4.
        assertEquals(4, world.serverPlayer.getExperience(), "the hammer's break gives it too");

        // Without the magnet the same break leaves orbs worth 2 in total.
        breakWith(Items.IRON_PICKAXE, Blocks.COAL_ORE);
        assertEquals(2, world.serverLevel.getEntities().stream().filter(e -> e instanceof ExperienceOrb).mapToInt(e -> ((ExperienceOrb) e).getValue()).sum());
    }

    @Test
    void hammerRecipesReplaceTheDropsOfHammersOnly() {
        // The iron hammer turns cobblestone into gravel through hammer_cobblestone; a vanilla
        // pickaxe gets cobblestone, and a block with no recipe keeps its normal drop.
        assertEquals(drop("gravel"), breakWith(initItems.HAMMER_IRON.get(), Blocks.COBBLESTONE));
        assertEquals(drop("cobblestone"), breakWith(Items.IRON_PICKAXE, Blocks.COBBLESTONE));
        assertEquals(drop("cobblestone"), breakWith(initItems.HAMMER_STONE.get(), Blocks.f_50069_), "no recipe for stone");

        // Replaces the registry with a single gravel recipe, sand at chance 1 and flint at chance
        // 0, so across 20 breaks the drop must be sand every time.
        TheHammerMod.HAMMER_REGISTRY.setRecipes(List.of(initRecipeSerializers.HAMMER_RECIPE_SERIALIZER.get().m_6729_(new ResourceLocation("thehammermod:test"), JsonParser.parseString(
                "{\"input\":{\"item\":\"minecraft:gravel\"},\"outputs\":[{\"item\":\"minecraft:sand\",\"chance\":1},{\"item\":\"minecraft:flint\",\"chance\":0}]}").getAsJsonObject())));
        try {
            for (int i = 0; i < 20; i++) assertEquals(drop("sand"), breakWith(initItems.HAMMER_IRON.get(), Blocks.GRAVEL));
        } finally {
            // Posting RecipesUpdatedEvent with the client recipes reloads the registry from them,
            // bringing back the two bundled recipes.
            MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(world.host.clientRecipes));
        }
    }

    @Test
    void aCanceledBreakLeavesBlockAndDrops() {
        // The first break aims at the protected position itself: nothing drops and the block
        // stays.
        protectedPos = pos;
        try {
            assertEquals(Map.of(), breakWith(Items.IRON_PICKAXE, Blocks.COBBLESTONE));
            assertEquals(Blocks.COBBLESTONE, world.serverLevel.m_8055_(pos).m_60734_());
            // A row of three blocks along x around a new centre, with the protected position at
            // the +x end.
            BlockPos center = pos.m_7918_(0, 0, 1);
            protectedPos = center.m_7918_(1, 0, 0);
            for (int x = -1; x <= 1; x++) world.setBlock(center.m_7918_(x, 0, 0), Blocks.COBBLESTONE.m_49966_());
            ItemStack hammer = new ItemStack(initItems.HAMMER_IRON.get());
            hammer.m_41784_().m_128405_("Mode", 1);
            world.hold(hammer);
            world.lookAt(center, Direction.UP, 1.5);
            world.breakBlock();
            // Only the protected block remains in the level, so the cancel applies to that grid
            // block alone while the hammer still breaks the others.
            assertEquals(List.of(protectedPos), List.copyOf(world.serverLevel.getBlocks().keySet()), "a neighbour of the hammer's grid");
        } finally {
            // Reset so that breaks in later tests are not cancelled.
            protectedPos = null;
        }
    }
}
