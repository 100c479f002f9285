/*
 * Drives the area tools through a HostWorld server. Each test builds blocks, puts a tool in hand
 * with hold (which sets its Mode tag and, for energy tools, a charge), aims with lookAt, then
 * breaks, scrolls or uses the item. Results are checked as blocks left in the level, tool damage,
 * stored energy, crop ages, drops lying on the ground and action-bar text. blocks() counts every
 * block the level holds, so each expected count is what was placed minus what was broken. The
 * builders rewrite the same positions, so one test can rebuild and run a second case.
 */
package calmedex.thehammermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.HostWorld;

import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.init.initItems;

/** Jobs 3, 4, 5, 6 and 8, played through the host: breaking, the mouse wheel, right-click. */
class AreaMiningTest {
    private final HostWorld world = new HostWorld();
    private final BlockPos center = new BlockPos(0, 65, 0);

    /**
     * A negative energy skips charging, for tools with no energy capability. Callers enchant and
     * read the returned held stack, not the local one.
     */
    private ItemStack hold(Item item, int mode, int energy) {
        ItemStack stack = new ItemStack(item);
        stack.m_41784_().m_128405_("Mode", mode);
        if (energy >= 0) energy(stack).receiveEnergy(energy, false);
        world.hold(stack);
        return world.held();
    }

    private static IEnergyStorage energy(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
    }

    /** A 3x3 wall in the x/y plane around the centre, seen from the south. */
    private void wall(Block block) {
        // Places nine blocks at z 0, overwriting any earlier block at those spots, and aims from
        // the south at distance 2.0.
        for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) world.setBlock(center.m_7918_(x, y, 0), block.m_49966_());
        world.lookAt(center, Direction.SOUTH, 2.0);
    }

    private int blocks() { return world.serverLevel.getBlocks().size(); }

    @Test
    void hammerBreaksTheModeGridAndLeavesWhatItCannot() {
        wall(Blocks.COBBLESTONE);
        world.setBlock(center.m_7918_(1, 1, 0), Blocks.OBSIDIAN.m_49966_());
        world.setBlock(center.m_7918_(-1, -1, 0), Blocks.BEDROCK.m_49966_());
        hold(initItems.HAMMER_IRON.get(), 1, -1);
        world.breakBlock();
        // Mode 1 takes the 3x3 wall, but the obsidian and bedrock corners stay, so 2 blocks
        // remain. The seven cobblestone breaks leave damage 7.
        assertEquals(2, blocks());
        assertEquals(7, world.held().m_41773_());

        // Rebuilding turns the two leftover corners back into cobblestone, so 9 blocks stand
        // before the sneaking break and 8 after it.
        wall(Blocks.COBBLESTONE);
        world.sneak(true);
        world.breakBlock();
        assertEquals(8, blocks(), "sneaking breaks the target only");
    }

    @Test
    void excavatorBreaksAFlatGridOnAFloor() {
        // Two layers of 3x3 dirt make 18 blocks; hit on the top face, Mode 1 removes only the
        // upper layer and leaves 9.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) for (int y = -1; y <= 0; y++) world.setBlock(center.m_7918_(x, y, z), Blocks.DIRT.m_49966_());
        hold(initItems.EXCAVATOR_IRON.get(), 1, -1);
        world.lookAt(center, Direction.UP, 1.0);
        world.breakBlock();
        assertEquals(9, blocks());
        assertTrue(world.serverLevel.m_46859_(center.m_7918_(1, 0, -1)) && !world.serverLevel.m_46859_(center.m_7918_(1, -1, -1)));
    }

    @Test
    void energyHammerPaysPerBlockAndStopsShort() {
        wall(Blocks.f_50069_);
        hold(initItems.HAMMER_ENERGY.get(), 1, 11);
        world.breakBlock();
        // 11 charge pays for five blocks at 2 each, 10 in all, leaving 1; 9 - 5 = 4 blocks remain.
        assertEquals(4, blocks(), "stone costs ceil(1.5) = 2 a block: 5 for 11");
        assertEquals(1, energy(world.held()).getEnergyStored());
        assertEquals(0.0f, world.held().getDestroySpeed(Blocks.f_50069_.m_49966_()), "too little charge: no mining speed");

        wall(Blocks.f_50069_);
        ItemStack hammer = hold(initItems.HAMMER_ENERGY.get(), 1, 30);
        EnchantmentHelper.enchant(hammer, Enchantments.f_44985_, 1);
        // With f_44985_ each block costs 2 + 10 = 12, so 30 charge pays for two blocks (24),
        // leaving 6, and 7 of the 9 stand.
        world.breakBlock();
        assertEquals(7, blocks(), "Silk Touch adds 10 a block: 2 for 30");
        assertEquals(6, energy(world.held()).getEnergyStored());
    }

    @Test
    void wheelStepsTheModeOnTheServer() {
        ItemStack hammer = new ItemStack(initItems.HAMMER_IRON.get());
        EnchantmentHelper.enchant(hammer, initEnchantments.DIGGERS_AOE.get(), 2);
        world.hold(hammer);
        assertFalse(world.scroll(1.0), "not sneaking: the wheel stays the game's");
        world.sneak(true);
        // While sneaking, one step up from the absent tag sets Mode 1, shown as a 3x3 area.
        assertTrue(world.scroll(1.0));
        assertEquals(1, world.held().m_41783_().m_128451_("Mode"));
        assertEquals("Area: 3x3", world.serverPlayer.actionBar.getString());
        // Two steps down go from 1 to 0 and then wrap to 3, the largest mode with this enchantment
        // level, shown as 7x7.
        world.scroll(-1.0);
        world.scroll(-1.0);
        assertEquals(3, world.held().m_41783_().m_128451_("Mode"), "down from 0 wraps to the largest");
        assertEquals("Area: 7x7", world.serverPlayer.actionBar.getString());
        assertTrue(TheHammerMod.IS_SCROLLING);
        // Letting go of sneak and then pressing a key clears the scrolling flag.
        world.sneak(false);
        world.pressKey(65);
        assertFalse(TheHammerMod.IS_SCROLLING);

        world.hold(new ItemStack(initItems.LUMBER_IRON.get()));
        world.sneak(true);
        // The lumber axe has two modes: 1 is a single block, and the next step wraps to 0, which
        // fells the whole trunk.
        world.scroll(1.0);
        assertEquals("Mode: single block", world.serverPlayer.actionBar.getString());
        world.scroll(1.0);
        assertEquals(0, world.held().m_41783_().m_128451_("Mode"));
        assertEquals("Mode: fell the whole trunk", world.serverPlayer.actionBar.getString());

        world.hold(new ItemStack(Items.IRON_PICKAXE));
        assertFalse(world.scroll(1.0), "not an area tool");
        // A plain pickaxe gets no Mode tag written.
        assertFalse(world.held().m_41782_() && world.held().m_41783_().m_128441_("Mode"));
    }

    private void column() {
        // Five logs with leaves on top make six blocks, aimed at from the north.
        for (int y = 0; y < 5; y++) world.setBlock(center.m_7918_(0, y, 0), Blocks.OAK_LOG.m_49966_());
        world.setBlock(center.m_7918_(0, 5, 0), Blocks.OAK_LEAVES.m_49966_());
        world.lookAt(center, Direction.NORTH, 1.5);
    }

    @Test
    void lumberAxesFellTheColumn() {
        column();
        hold(initItems.LUMBER_IRON.get(), 0, -1);
        world.breakBlock();
        assertEquals(1, blocks(), "five logs, the leaves stay");
        // Each log felled costs one point of wear, so five logs give 5.
        assertEquals(5, world.held().m_41773_());

        column();
        hold(initItems.LUMBER_IRON.get(), 1, -1);
        world.breakBlock();
        assertEquals(5, blocks(), "Mode 1 breaks one");

        column();
        hold(initItems.LUMBER_ENERGY.get(), 0, 7);
        world.breakBlock();
        assertEquals(3, blocks(), "2 a log: three for 7");
        // 7 - 3 x 2 leaves 1 charge.
        assertEquals(1, energy(world.held()).getEnergyStored());
    }

    @Test
    void energyLumberStripsForEnergy() {
        world.setBlock(center, Blocks.OAK_LOG.m_49966_());
        world.lookAt(center, Direction.NORTH, 1.5);
        // With no charge the use passes and the log stays as it was.
        hold(initItems.LUMBER_ENERGY.get(), 0, 0);
        assertEquals(InteractionResult.PASS, world.useItemOn());
        assertEquals(Blocks.OAK_LOG, world.serverLevel.m_8055_(center).m_60734_());
        hold(initItems.LUMBER_ENERGY.get(), 0, 5);
        assertEquals(InteractionResult.CONSUME, world.useItemOn());
        assertEquals(Blocks.STRIPPED_OAK_LOG, world.serverLevel.m_8055_(center).m_60734_());
        // 5 charge minus the stripping leaves 3, so one strip costs 2.
        assertEquals(3, energy(world.held()).getEnergyStored());
    }

    /**
     * Builds a wheat state with the given value of CropBlock.f_52244_, the property that age()
     * reads back.
     */
    private BlockState wheat(int age) { return Blocks.WHEAT.m_49966_().m_61124_(CropBlock.f_52244_, age); }

    /** Ripe wheat on a 3x3 around the centre, with unripe wheat in one corner. */
    private void field() {
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) world.setBlock(center.m_7918_(x, 0, z), wheat(7));
        world.setBlock(center.m_7918_(1, 0, 1), wheat(3));
    }

    private int age(int x, int z) { return world.serverLevel.m_8055_(center.m_7918_(x, 0, z)).m_61143_(CropBlock.f_52244_); }

    /** The held sickle harvests the field from above; returns the seeds left lying. */
    private int harvest(int seedsInInventory) {
        field();
        // Seeds go into inventory slot 5; the seed is the wheat block's own item, the same one the
        // sickle's takeSeed pays with.
        if (seedsInInventory > 0) world.serverPlayer.m_150109_().m_6836_(5, new ItemStack(Blocks.WHEAT.m_5456_(), seedsInInventory));
        world.lookAt(center, Direction.UP, 1.0);
        world.breakBlock();
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) {
            // Each ripe spot must read 0 after replanting, and the unripe corner at (1,1) keeps
            // age 3 because it is never broken.
            assertEquals(x == 1 && z == 1 ? 3 : 0, age(x, z));
        }
        // Sums the counts of wheat-block item entities still lying in the level.
        return world.serverLevel.getEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == Blocks.WHEAT.m_5456_())
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
    }

    @Test
    void sickleHarvestsRipeCropsAndReplants() {
        hold(initItems.SICKLE_IRON.get(), 1, -1);
        // With ten seeds in the inventory, the eight replants take eight, so all eight dropped
        // seeds stay lying and two remain in the inventory.
        assertEquals(8, harvest(10), "seeds come from the inventory first");
        assertEquals(2, world.serverPlayer.m_150109_().countItem(Blocks.WHEAT.m_5456_()));
    }

    @Test
    void sickleTakesSeedsFromTheDropsOrForFree() {
        hold(initItems.SICKLE_ENERGY.get(), 1, 100);
        // With no seeds in the inventory, each replant takes one from the drops and none are left
        // lying; eight crops broken at 1 each take the charge from 100 to 92.
        assertEquals(0, harvest(0));
        assertEquals(92, energy(world.held()).getEnergyStored(), "at least 1 a block");
        world.host.setConfigValue(ModConfig.Type.SERVER, "The Hammer Mod.requiresSeeds", false);
        try {
            // A fresh instance gives a new world and a new field; with seeds not required,
            // replanting is free and all eight seeds stay lying.
            AreaMiningTest fresh = new AreaMiningTest();
            fresh.hold(initItems.SICKLE_IRON.get(), 1, -1);
            assertEquals(8, fresh.harvest(0));
        } finally {
            // Restored in finally so that later tests require seeds again.
            world.host.setConfigValue(ModConfig.Type.SERVER, "The Hammer Mod.requiresSeeds", true);
        }
    }

    @Test
    void sickleHarvestsTheFlatGridFromASideFace() {
        field();
        hold(initItems.SICKLE_IRON.get(), 1, -1);
        // Aimed at (0,0,1) from the south, the flat grid centres there and covers rows z 0 and 1
        // of the field, so row z -1 stays ripe at 7.
        world.lookAt(center.m_7918_(0, 0, 1), Direction.SOUTH, 1.0);
        world.breakBlock();
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) {
            assertEquals(z == -1 ? 7 : x == 1 && z == 1 ? 3 : 0, age(x, z), "the two front rows, replanted");
        }
    }

    @Test
    void emptyEnergySickleCannotMineACrop() {
        field();
        hold(initItems.SICKLE_ENERGY.get(), 1, 0);
        // An empty sickle reports speed 0 even for ripe wheat, so the break fails, the crop keeps
        // age 7 and nothing drops.
        assertEquals(0.0f, world.held().getDestroySpeed(wheat(7)));
        world.lookAt(center, Direction.UP, 1.0);
        assertFalse(world.breakBlock());
        assertEquals(7, age(0, 0));
        assertTrue(world.serverLevel.getEntities().isEmpty());
    }

    @Test
    void magnetSickleHarvestsIntoTheInventory() {
        // With the magnet, the eight replants take their seeds from the drops, and the eight wheat
        // items the harvest leaves go into the inventory with the pickup sound logged.
        EnchantmentHelper.enchant(hold(initItems.SICKLE_IRON.get(), 1, -1), initEnchantments.DIGGERS_MAGNET.get(), 1);
        assertEquals(0, harvest(0), "the seeds that replanted came from the drops");
        assertEquals(8, world.serverPlayer.m_150109_().countItem(Items.WHEAT));
        assertTrue(world.serverLevel.events.stream().anyMatch(e -> e.startsWith("sound minecraft:entity.item.pickup")));
    }
}
