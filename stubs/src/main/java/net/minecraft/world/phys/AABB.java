// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

/** An axis-aligned box: the unit cube of a block position, or that grown on each side. */
public class AABB {
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(BlockPos pos) {
        minX = pos.m_123341_(); minY = pos.m_123342_(); minZ = pos.m_123343_();
        maxX = minX + 1; maxY = minY + 1; maxZ = minZ + 1;
    }

    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX; this.minY = minY; this.minZ = minZ;
        this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
    }

    /** inflate: grown by x, y and z on both sides of each axis. */
    public AABB m_82377_(double x, double y, double z) {
        return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public boolean contains(Entity entity) {
        return entity.m_20185_() >= minX && entity.m_20185_() < maxX && entity.m_20186_() >= minY && entity.m_20186_() < maxY
                && entity.m_20189_() >= minZ && entity.m_20189_() < maxZ;
    }
}
