// Stand-in host's example, written for this project: boots the mod and plays one scene as a player
// would, then prints what the mod made of it.
package net.minecraftforge.fml.loading;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/** An iron hammer with Diggers AOE, one wheel step while sneaking, then a 3x3 cobblestone wall broken. */
public final class ExampleScene {
    private ExampleScene() {}

    public static void main(String[] args) {
        HostWorld world = new HostWorld();
        ItemStack hammer = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("thehammermod:hammer_iron")));
        EnchantmentHelper.enchant(hammer, ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("thehammermod:diggers_aoe")), 1);
        world.hold(hammer);
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) world.setBlock(new BlockPos(x, 64 + y, 0), Blocks.COBBLESTONE.m_49966_());
        }
        BlockPos target = new BlockPos(0, 65, 0);
        world.lookAt(target, Direction.SOUTH, 2.0);

        world.sneak(true);
        boolean canceled = world.scroll(1.0);
        System.out.println("Mouse wheel up while sneaking: " + (canceled ? "taken by the mod" : "left to the game")
                + ", action bar: \"" + (world.serverPlayer.actionBar == null ? "" : world.serverPlayer.actionBar.getString()) + "\"");
        world.sneak(false);
        world.pressKey(65);

        world.renderFrame();
        System.out.println("Highlight: " + net.minecraft.client.Minecraft.m_91087_().f_91060_.drawn.size() + " outlines");

        int before = world.serverLevel.getBlocks().size();
        world.breakBlock();
        System.out.println("Blocks broken: " + (before - world.serverLevel.getBlocks().size()) + " of 9, left: " + world.serverLevel.getBlocks().keySet());
        Map<String, Integer> drops = new TreeMap<>();
        for (Entity entity : world.serverLevel.getEntities()) {
            if (entity instanceof ItemEntity item) drops.merge(item.m_32055_().m_41720_().toString(), item.m_32055_().m_41613_(), Integer::sum);
        }
        System.out.println("Drops: " + drops);
        ItemStack held = world.held();
        System.out.println("Hammer damage: " + held.m_41773_() + " of " + held.m_41776_());
        System.out.println("Tooltip: " + world.tooltip(held));
    }
}
