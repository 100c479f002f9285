/*
 * Drives the mod's tools through HostWorld and checks block changes, stored energy, drops and
 * enchantment acceptance. The paxel tests cover sneaking and standing right-clicks. The energy
 * tools spend stored charge per action; the checks cover the energy shears' wide break and their
 * sheep and vine uses, the energy brush and the energy hammer's bar values. The last test checks
 * which enchantments each item takes and which exclude each other. Block tests set a state at pos
 * and read back what click() leaves there. Energy items start from charged(), which fills a new
 * stack through its energy capability.
 */
package calmedex.thehammermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.loading.HostWorld;

import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.init.initItems;

/** Jobs 7, 9, 10, 11 and 12: right-click on blocks and entities, energy bars, enchantment rules. */
class RightClickTest {
    private final HostWorld world = new HostWorld();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /**
     * Gives null for a stack with no energy capability, so it is only called here on the energy
     * items.
     */
    private static IEnergyStorage energy(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
    }

    /**
     * simulate false commits the charge, but the accepted amount is not checked, so a request
     * beyond what the item takes would store less without failing here.
     */
    private ItemStack charged(Item item, int energy) {
        ItemStack stack = new ItemStack(item);
        energy(stack).receiveEnergy(energy, false);
        return stack;
    }

    /**
     * Sets state at pos, aims at its top face from 1.5 away and right-clicks with whatever is
     * held. It then returns the state now at pos, so callers compare it with what they placed.
     */
    private BlockState click(BlockState state) {
        world.setBlock(pos, state);
        world.lookAt(pos, Direction.UP, 1.5);
        world.useItemOn();
        return world.serverLevel.m_8055_(pos);
    }

    @Test
    void paxelFlattensDowsesTillsAndStrips() {
        world.hold(new ItemStack(initItems.PAXEL_IRON.get()));
        // While sneaking, grass must become a path and the campfire's f_51227_ property must end
        // false; standing again, dirt tills and the oak log strips.
        world.sneak(true);
        assertEquals(Blocks.DIRT_PATH, click(Blocks.GRASS_BLOCK.m_49966_()).m_60734_());
        assertFalse(click(Blocks.CAMPFIRE.m_49966_()).m_61143_(CampfireBlock.f_51227_));
        world.sneak(false);
        assertEquals(Blocks.FARMLAND, click(Blocks.DIRT.m_49966_()).m_60734_());
        assertEquals(Blocks.STRIPPED_OAK_LOG, click(Blocks.OAK_LOG.m_49966_()).m_60734_());
        // Four clicks changed a block, and m_41773_ on the held paxel must read 4, one per click.
        assertEquals(4, world.held().m_41773_());

        // Worked charge of 3: the log strip takes 2 (ceil(2.0)), leaving 1. A second log needs 2
        // with only 1 left, so it stays unstripped and the charge stays 1. Dirt still tills
        // because its cost is at least 1, which takes the last unit to 0.
        world.hold(charged(initItems.PAXEL_ENERGY.get(), 3));
        assertEquals(Blocks.STRIPPED_OAK_LOG, click(Blocks.OAK_LOG.m_49966_()).m_60734_());
        assertEquals(1, energy(world.held()).getEnergyStored(), "a log costs ceil(2.0)");
        assertEquals(Blocks.OAK_LOG, click(Blocks.OAK_LOG.m_49966_()).m_60734_(), "too little charge");
        assertEquals(Blocks.FARMLAND, click(Blocks.DIRT.m_49966_()).m_60734_());
        assertEquals(0, energy(world.held()).getEnergyStored(), "dirt costs at least 1");
    }

    @Test
    void energyShearsShearBlocksByColourSheepAndPlantTips() {
        // Fills a 3 by 3 square of oak leaves at pos.m_7918_(x, y, 0) for x and y from -1 to 1. It
        // then swaps the one at offset (1, 0, 0) for a mushroom stem, a block the mode-1 break
        // must leave.
        for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) world.setBlock(pos.m_7918_(x, y, 0), Blocks.OAK_LEAVES.m_49966_());
        world.setBlock(pos.m_7918_(1, 0, 0), Blocks.MUSHROOM_STEM.m_49966_());
        ItemStack shears = charged(initItems.SHEARS_ENERGY.get(), 100);
        // With Mode 1 in the stack's tag, breaking pos must remove all nine leaves and keep only
        // the stem. Both the charge spent (100 to 92) and the leaf drops come to 8, one for each
        // leaf besides the one at pos.
        shears.m_41784_().m_128405_("Mode", 1);
        world.hold(shears);
        world.lookAt(pos, Direction.SOUTH, 2.0);
        world.breakBlock();
        assertEquals(List.of(pos.m_7918_(1, 0, 0)), List.copyOf(world.serverLevel.getBlocks().keySet()), "the other colour stays");
        assertEquals(92, energy(world.held()).getEnergyStored());
        assertEquals(8, drops(Blocks.OAK_LEAVES.m_5456_()));

        // Shearing the sheep must succeed and leave at least one white wool on the ground, and it
        // costs 1 more, 92 to 91.
        Sheep sheep = new Sheep(world.serverLevel);
        assertEquals(InteractionResult.SUCCESS, world.useItemOnEntity(sheep));
        assertTrue(sheep.isSheared() && drops(Blocks.WHITE_WOOL.m_5456_()) >= 1);
        assertEquals(91, energy(world.held()).getEnergyStored());

        // Right-clicking weeping vines with the shears must set their AGE to 25, and this costs 1
        // more, 91 to 90.
        assertEquals(25, click(Blocks.WEEPING_VINES.m_49966_()).m_61143_(GrowingPlantHeadBlock.AGE));
        assertEquals(90, energy(world.held()).getEnergyStored());
    }

    /**
     * Sums stack counts over every item entity in the server level whose stack holds item.
     * Entities are never removed during a test, so counts add up across all the steps of that
     * test.
     */
    private int drops(Item item) {
        int n = 0;
        for (Entity e : world.serverLevel.getEntities()) if (e instanceof ItemEntity i && i.m_32055_().m_41720_() == item) n += i.m_32055_().m_41613_();
        return n;
    }

    @Test
    void energyBrushBrushesForEnergy() {
        // An empty brush must leave the suspicious sand as it is. With 10 units the sand must turn
        // plain and drop one flint, at a cost of 1 (10 to 9), and m_41773_ must stay 0.
        world.hold(charged(initItems.BRUSH_ENERGY.get(), 0));
        assertEquals(Blocks.SUSPICIOUS_SAND, click(Blocks.SUSPICIOUS_SAND.m_49966_()).m_60734_());
        world.hold(charged(initItems.BRUSH_ENERGY.get(), 10));
        assertEquals(Blocks.SAND, click(Blocks.SUSPICIOUS_SAND.m_49966_()).m_60734_());
        assertEquals(1, drops(Items.FLINT));
        assertEquals(9, energy(world.held()).getEnergyStored());
        assertEquals(0, world.held().m_41773_());
    }

    @Test
    void energyBarAndNoMendingOrUnbreaking() {
        Item hammer = initItems.HAMMER_ENERGY.get();
        // Each row holds the stored energy, the expected m_142158_ value and the expected
        // m_142159_ colour. 0 gives 0 and 0xFF0000, 5000 gives 6 and 0xFFFF00, and 10000 gives 13
        // and 0x00FF00. m_142522_ must be true below 10000 and false at it.
        int[][] expected = {{0, 0, 0xFF0000}, {5000, 6, 0xFFFF00}, {10000, 13, 0x00FF00}};
        for (int[] row : expected) {
            ItemStack stack = charged(hammer, row[0]);
            assertEquals(row[1], hammer.m_142158_(stack));
            assertEquals(row[2], hammer.m_142159_(stack));
            assertEquals(row[0] < 10000, hammer.m_142522_(stack));
        }
        // Both f_44962_ and f_44986_ must be refused on the energy hammer by anvil and table
        // alike. The same book must still go onto the iron hammer in an anvil, so the refusal
        // comes from the energy item, not from the book.
        for (Enchantment refused : new Enchantment[]{Enchantments.f_44962_, Enchantments.f_44986_}) {
            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
            EnchantmentHelper.enchant(book, refused, 1);
            assertFalse(HostWorld.anvil(new ItemStack(hammer), book));
            assertFalse(HostWorld.enchantAtTable(new ItemStack(hammer), refused, 1));
            assertTrue(HostWorld.anvil(new ItemStack(initItems.HAMMER_IRON.get()), book));
        }
    }

    /**
     * Applies enchantment at level 1 through the command path and returns whether the item took
     * it.
     */
    private static boolean takes(Item item, Enchantment enchantment) { return HostWorld.enchantCommand(new ItemStack(item), enchantment, 1); }

    @Test
    void enchantmentsTakeTheirItemsExcludeEachOtherAndCost() {
        Enchantment delight = initEnchantments.MINERS_DELIGHT.get(), aoe = initEnchantments.DIGGERS_AOE.get();
        Enchantment planker = initEnchantments.LUMBERS_PLANKER.get(), stripper = initEnchantments.LUMBERS_STRIPPER.get();
        Enchantment melter = initEnchantments.DIGGERS_MELTER.get(), voidEnchantment = initEnchantments.DIGGERS_VOID.get();
        // MINERS_DELIGHT goes on pickaxes and paxels but not axes. Both LUMBERS_ enchantments go
        // on axes and paxels but not pickaxes. DIGGERS_AOE goes on the iron hammer and the energy
        // shears but not the lumber tool or the pickaxe. DIGGERS_MELTER goes on shears but not the
        // brush.
        assertTrue(takes(Items.IRON_PICKAXE, delight) && takes(initItems.PAXEL_IRON.get(), delight) && !takes(Items.IRON_AXE, delight));
        for (Enchantment lumber : new Enchantment[]{planker, stripper}) {
            assertTrue(takes(Items.IRON_AXE, lumber) && takes(initItems.PAXEL_STONE.get(), lumber) && !takes(Items.IRON_PICKAXE, lumber));
        }
        assertTrue(takes(initItems.HAMMER_IRON.get(), aoe) && takes(initItems.SHEARS_ENERGY.get(), aoe));
        assertFalse(takes(initItems.LUMBER_IRON.get(), aoe) || takes(Items.IRON_PICKAXE, aoe));
        assertTrue(takes(Items.SHEARS, melter) && !takes(Items.BRUSH, melter));

        Enchantment[] excluded = {melter, delight, planker, initEnchantments.DIGGERS_MAGNET.get(), Enchantments.f_44985_, Enchantments.f_44987_};
        for (Enchantment other : excluded) {
            // Each pair is tried in both orders on a fresh paxel, because DIGGERS_VOID must keep
            // out the other one and be kept out by it, whichever came first.
            for (Enchantment[] order : new Enchantment[][]{{voidEnchantment, other}, {other, voidEnchantment}}) {
                ItemStack paxel = new ItemStack(initItems.PAXEL_IRON.get());
                assertTrue(HostWorld.enchantCommand(paxel, order[0], 1));
                assertFalse(HostWorld.enchantCommand(paxel, order[1], 1), order[0] + " keeps out " + order[1]);
            }
        }
        ItemStack axe = new ItemStack(Items.IRON_AXE);
        // LUMBERS_STRIPPER keeps LUMBERS_PLANKER off the same axe. DIGGERS_AOE is accepted at
        // level 5 but refused at level 6 on the iron hammer.
        assertTrue(HostWorld.enchantCommand(axe, stripper, 1) && !HostWorld.enchantCommand(axe, planker, 1));
        assertTrue(HostWorld.enchantCommand(new ItemStack(initItems.HAMMER_IRON.get()), aoe, 5));
        assertFalse(HostWorld.enchantCommand(new ItemStack(initItems.HAMMER_IRON.get()), aoe, 6));
        // For MINERS_DELIGHT, m_6183_ gives 25 at level 1 and 75 at level 3, and m_6175_ gives 61
        // at level 1.
        assertEquals(List.of(25, 61, 75), List.of(delight.m_6183_(1), delight.m_6175_(1), delight.m_6183_(3)));
    }
}
