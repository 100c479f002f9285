// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.entity.animal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.IForgeShearable;

/** A sheep: shearable while it has wool; shearing gives 1 to 3 white wool. */
public class Sheep extends LivingEntity implements IForgeShearable {
    private boolean sheared;

    public Sheep(Level level) { super(level); }

    public boolean isSheared() { return sheared; }

    @Override public boolean isShearable(ItemStack item, Level level, BlockPos pos) { return !sheared; }

    @Override public List<ItemStack> onSheared(Player player, ItemStack item, Level level, BlockPos pos, int fortune) {
        sheared = true;
        m_5496_(SoundEvents.SHEEP_SHEAR, 1.0f, 1.0f);
        List<ItemStack> drops = new ArrayList<>();
        for (int i = 1 + m_217043_().m_188503_(3); i > 0; i--) drops.add(new ItemStack(Blocks.WHITE_WOOL));
        return drops;
    }
}
