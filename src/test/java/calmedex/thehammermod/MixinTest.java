/*
 * Tests, against the HostWorld world, two behaviours. A right-click with a vanilla axe, hoe or
 * shovel that changes a block must also record exactly one destroy entry on the client's spawned
 * list, built from the old state and the position. A pickaxe carrying DIGGERS_VOID must return no
 * drops only when the breaker is the server player.
 */
package calmedex.thehammermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.HostWorld;

import calmedex.thehammermod.init.initEnchantments;

/** Jobs 17 and the first part of 13: the vanilla tool mixins and mixinBlock's Void. */
class MixinTest {
    private final HostWorld world = new HostWorld();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /**
     * Places block at pos, aims at its top face from 1.5 away and right-clicks with tool. Both the
     * block left there and the spawned list must match. The list is compared whole, so it is
     * cleared just before the click to keep entries from earlier calls out.
     */
    private void rightClick(Item tool, Block block, Block expected) {
        world.setBlock(pos, block.m_49966_());
        world.hold(new ItemStack(tool));
        world.lookAt(pos, Direction.UP, 1.5);
        Minecraft.m_91087_().f_91061_.spawned.clear();
        world.useItemOn();
        assertEquals(expected, world.serverLevel.m_8055_(pos).m_60734_());
        assertEquals(List.of("destroy " + block.m_49966_() + " " + pos), Minecraft.m_91087_().f_91061_.spawned);
    }

    @Test
    void vanillaToolsSpawnDestroyParticlesOnTheClient() {
        rightClick(Items.IRON_AXE, Blocks.OAK_LOG, Blocks.STRIPPED_OAK_LOG);
        rightClick(Items.IRON_HOE, Blocks.DIRT, Blocks.FARMLAND);
        rightClick(Items.IRON_SHOVEL, Blocks.GRASS_BLOCK, Blocks.DIRT_PATH);
        // The shovel is still held and pos now holds the dirt path it made, with another block set
        // at pos.m_7494_(). Clicking pos again must record nothing, so an entry comes only from a
        // click that changed the block.
        world.setBlock(pos.m_7494_(), Blocks.f_50069_.m_49966_());
        Minecraft.m_91087_().f_91061_.spawned.clear();
        world.useItemOn();
        assertTrue(Minecraft.m_91087_().f_91061_.spawned.isEmpty(), "a right-click that changes nothing spawns nothing");
    }

    @Test
    void voidEmptiesTheDropsOfAServerPlayerOnly() {
        ItemStack pickaxe = new ItemStack(Items.IRON_PICKAXE);
        EnchantmentHelper.enchant(pickaxe, initEnchantments.DIGGERS_VOID.get(), 1);
        world.setBlock(pos, Blocks.f_50069_.m_49966_());
        // The same block and pickaxe go through m_49874_ twice: with the server player the list
        // must be empty, and with a bare LivingEntity the usual single cobblestone must come back.
        assertEquals(List.of(), Block.m_49874_(world.serverLevel.m_8055_(pos), world.serverLevel, pos, null, world.serverPlayer, pickaxe));
        List<ItemStack> drops = Block.m_49874_(world.serverLevel.m_8055_(pos), world.serverLevel, pos, null, new LivingEntity(world.serverLevel), pickaxe);
        assertEquals("[1 minecraft:cobblestone]", drops.toString());
    }
}
