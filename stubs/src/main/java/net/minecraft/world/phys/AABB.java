// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

/** An axis-aligned box; here the unit cube of a block position. */
public class AABB {
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(BlockPos pos) {
        minX = pos.m_123341_(); minY = pos.m_123342_(); minZ = pos.m_123343_();
        maxX = minX + 1; maxY = minY + 1; maxZ = minZ + 1;
    }

    public boolean contains(Entity entity) {
        return entity.m_20185_() >= minX && entity.m_20185_() < maxX && entity.m_20186_() >= minY && entity.m_20186_() < maxY
                && entity.m_20189_() >= minZ && entity.m_20189_() < maxZ;
    }
}
