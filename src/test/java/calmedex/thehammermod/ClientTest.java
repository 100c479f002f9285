/*
 * Checks the client side of the mod in a HostWorld: the coloured block highlight that a held
 * hammer or lumber axe draws, the JEI hammering page and its slot layout, and item tooltips. Each
 * highlight step holds an item, places blocks around a fixed centre, renders a frame and compares
 * the recorded draw lines. The assertions expect the draw list to hold only the latest frame's
 * lines after each renderFrame call. The tooltip test sets the US locale so that energy figures
 * format with a comma.
 */
package calmedex.thehammermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.library.RecipeViewer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.loading.HostWorld;

import calmedex.thehammermod.init.initEnchantments;
import calmedex.thehammermod.init.initItems;
import calmedex.thehammermod.init.initRecipeSerializers;
import calmedex.thehammermod.recipes.recipeHammer;

/** Jobs 15, 16 and 18: the JEI page, the block highlight and the tooltips. */
class ClientTest {
    private final HostWorld world = new HostWorld();
    private final BlockPos center = new BlockPos(0, 65, 0);
    /**
     * The renderer's recorded draw lines, read after each renderFrame; the exact-list assertions
     * rely on it holding only the last frame.
     */
    private final List<String> drawn = Minecraft.m_91087_().f_91060_.drawn;

    /**
     * Writes a "Mode" tag before holding: the tests use mode 1 on a hammer for its grid and mode 0
     * on a lumber axe for the whole trunk.
     */
    private void hold(Item item, int mode) {
        ItemStack stack = new ItemStack(item);
        stack.m_41784_().m_128405_("Mode", mode);
        world.hold(stack);
    }

    private void wall(Block block) {
        // Fills the nine positions of a 3x3 wall in the x-y plane at the centre's z, then aims the
        // player at the centre from the south at distance 2.0.
        for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) world.setBlock(center.m_7918_(x, y, 0), block.m_49966_());
        world.lookAt(center, Direction.SOUTH, 2.0);
    }

    /**
     * Counts lines ending in the given colour triple with alpha 1.0, written as three decimals per
     * channel, for example "0.000 1.000 0.000" for green.
     */
    private long drawnIn(String colour) { return drawn.stream().filter(line -> line.endsWith("colour " + colour + " 1.0")).count(); }

    @Test
    void highlightOutlinesWhatABreakWouldTake() {
        hold(initItems.HAMMER_IRON.get(), 1);
        wall(Blocks.f_50069_);
        assertTrue(world.renderFrame());
        // The first line outlines the targeted block in green, the value of the client config's
        // colorPrimaryBreakable default #00FF00.
        assertEquals("outline lines cube at -0.50 -0.50 -3.00 colour 0.000 1.000 0.000 1.0", drawn.get(0));
        // All nine blocks of the wall get a green outline.
        assertEquals(9, drawnIn("0.000 1.000 0.000"));

        // At mining stage 3 the eight neighbours each get a crumbling_3 overlay, and the centre
        // gets none.
        world.startMining(3);
        world.renderFrame();
        List<String> overlays = drawn.stream().filter(line -> line.startsWith("overlay crumbling_3")).toList();
        assertEquals(8, overlays.size());
        assertTrue(overlays.stream().noneMatch(line -> line.endsWith(" " + center)));

        // With bedrock at the centre only one outline is drawn, in a different colour, and no
        // neighbours are outlined.
        world.setBlock(center, Blocks.BEDROCK.m_49966_());
        world.renderFrame();
        assertEquals(List.of("outline lines cube at -0.50 -0.50 -3.00 colour 0.600 0.020 0.004 1.0"), drawn);

        // A lumber axe in mode 0 aimed at a waxed copper block outlines exactly one block in the
        // orange triple.
        hold(initItems.LUMBER_IRON.get(), 0);
        world.setBlock(center, Blocks.WAXED_COPPER_BLOCK.m_49966_());
        world.renderFrame();
        assertEquals(1, drawnIn("1.000 0.545 0.239"));

        // Logs stacked from the centre up to y + 4 form a column of five, and the axe outlines all
        // five in green.
        for (int y = 0; y < 5; y++) world.setBlock(center.m_7918_(0, y, 0), Blocks.OAK_LOG.m_49966_());
        world.lookAt(center, Direction.SOUTH, 2.0);
        world.renderFrame();
        assertEquals(5, drawnIn("0.000 1.000 0.000"), "the column");

        // With a plain item held, renderFrame returns false and only the default outline of the
        // centre is recorded.
        world.hold(new ItemStack(Items.COAL));
        assertFalse(world.renderFrame());
        assertEquals(List.of("outline default " + center), drawn);
    }

    @Test
    void jeiPageShowsHammerRecipesWithChances() {
        RecipeViewer viewer = world.host.recipeViewer;
        // The key is built from namespace thehammermod and path jei_hammer, so it matches the key
        // under which the category, catalysts and recipes are stored.
        RecipeType<recipeHammer> type = RecipeType.create("thehammermod", "jei_hammer", recipeHammer.class);
        assertEquals("Hammering", viewer.categories.get(type).getTitle().getString());
        assertEquals(new RecipeViewer.Drawable(new ResourceLocation("thehammermod", "textures/gui/jei_hammer.png"), 0, 0, 166, 40), viewer.categories.get(type).getBackground());
        // Eight catalysts, every one of them a hammer item.
        assertEquals(8, viewer.catalysts.get(type).size());
        assertTrue(viewer.catalysts.get(type).stream().allMatch(s -> s.m_41720_() instanceof calmedex.thehammermod.items.itemHammer));
        assertEquals(TheHammerMod.HAMMER_REGISTRY.getRecipeList(), viewer.recipes.get(type));

        // hammer_gravel has two outputs, sand at chance 1.0 and flint at 0.5, so slot 1 shows 100%
        // and slot 2 shows 50%.
        recipeHammer gravel = TheHammerMod.HAMMER_REGISTRY.getRecipeList().stream().filter(r -> r.m_6423_().getPath().equals("hammer_gravel")).findFirst().get();
        List<RecipeViewer.Slot> slots = viewer.layout(type, gravel);
        // The input slot sits at (11, 19) and has no tooltip.
        assertEquals(List.of(RecipeIngredientRole.INPUT, 11, 19, Blocks.GRAVEL.m_5456_()), List.of(slots.get(0).role, slots.get(0).x, slots.get(0).y, slots.get(0).stacks.get(0).m_41720_()));
        assertEquals(List.of(), slots.get(0).tooltip());
        // Slot 2 at (57, 1) and slot 8 at (39, 19) fit seven 18-pixel output columns starting at x
        // 39, so slot 8 begins the second row.
        assertEquals(List.of(57, 1, Items.FLINT), List.of(slots.get(2).x, slots.get(2).y, slots.get(2).stacks.get(0).m_41720_()));
        assertEquals(List.of("Chance: 50%"), slots.get(2).tooltip());
        assertEquals(List.of("Chance: 100%"), slots.get(1).tooltip());

        // Fifteen identical flint outputs at chance 0.255, parsed by the mod's own serializer,
        // give more outputs than the page can show.
        String outputs = String.join(",", java.util.Collections.nCopies(15, "{\"item\":\"minecraft:flint\",\"chance\":0.255}"));
        recipeHammer many = initRecipeSerializers.HAMMER_RECIPE_SERIALIZER.get().m_6729_(new ResourceLocation("thehammermod:many"),
                JsonParser.parseString("{\"input\":{\"item\":\"minecraft:sand\"},\"outputs\":[" + outputs + "]}").getAsJsonObject());
        slots = viewer.layout(type, many);
        // One input slot plus thirteen output slots; the last two outputs get no slot of their
        // own.
        assertEquals(14, slots.size(), "at most 13 outputs");
        assertEquals(List.of(39, 19), List.of(slots.get(8).x, slots.get(8).y));
        // The last slot's tooltip still lists all 15 flint entries, one line for each output that
        // shares its item.
        assertEquals(15, slots.get(13).tooltip().size(), "one line for each output of the same item");
    }

    @Test
    void tooltipsShowChargeAreaAndMode() {
        // The US locale makes the stored 5000 render as "5,000".
        Locale.setDefault(Locale.US);
        ItemStack energy = new ItemStack(initItems.HAMMER_ENERGY.get());
        energy.getCapability(ForgeCapabilities.ENERGY).orElse(null).receiveEnergy(5000, false);
        // A charged energy hammer without a Mode tag shows a 1x1 area and a largest area of 3x3.
        assertEquals(List.of("Energy Hammer", "Energy: 5,000 FE", "Area: 1x1", "Largest area: 3x3"), world.tooltip(energy));

        ItemStack hammer = new ItemStack(initItems.HAMMER_IRON.get());
        // With DIGGERS_AOE at level 2 and mode 1, the area is 3x3 and the largest area grows to
        // 7x7, where the unenchanted energy hammer shows 3x3.
        EnchantmentHelper.enchant(hammer, initEnchantments.DIGGERS_AOE.get(), 2);
        hammer.m_41783_().m_128405_("Mode", 1);
        assertEquals(List.of("Iron Hammer", "Area: 3x3", "Largest area: 7x7"), world.tooltip(hammer));

        ItemStack lumber = new ItemStack(initItems.LUMBER_IRON.get());
        // A fresh lumber axe with no Mode tag reads as whole-trunk mode, and mode 1 switches it to
        // single block.
        assertEquals(List.of("Iron Lumber Axe", "Mode: fell the whole trunk"), world.tooltip(lumber));
        lumber.m_41783_().m_128405_("Mode", 1);
        assertEquals(List.of("Iron Lumber Axe", "Mode: single block"), world.tooltip(lumber));
    }
}
