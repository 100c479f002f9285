// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Something at a position in a level, with a view direction (yaw, pitch in degrees) and a velocity. */
public class Entity {
    private final Level level;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean shiftKeyDown;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x; this.y = y; this.z = z; this.yRot = yRot; this.xRot = xRot;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public final int m_146904_() { return (int) Math.floor(y); }
    /**
     * Always 0 here, unlike Minecraft, which derives eye height from the entity's size.
     */
    public float getEyeHeight() { return 0; }
    public final Vec3 m_146892_() { return new Vec3(x, y + getEyeHeight(), z); }
    public Direction m_6350_() { return Direction.fromYRot(yRot); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 movement) { deltaMovement = movement; }

    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    /**
     * Only logs the sound in the level; Minecraft plays it to nearby players.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.record("sound " + sound + " " + m_20183_()); }

    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) return null;
        // No pickup delay is set, unlike Minecraft's dropped items.
        ItemEntity entity = new ItemEntity(level, x, y + yOffset, z, stack);
        level.addFreshEntity(entity);
        return entity;
    }
}
