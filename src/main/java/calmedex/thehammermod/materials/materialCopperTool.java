package calmedex.thehammermod.materials;

import net.minecraft.world.item.Tier;

/**
 * Copper tool material, between stone and iron: it harvests what stone tools harvest, lasts longer
 * and digs faster than stone, but less than iron.
 */
public enum materialCopperTool implements Tier {
    COPPER(1, 190, 5.0F);

    private final int level;
    private final int uses;
    private final float speed;

    materialCopperTool(int level, int uses, float speed) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public int m_6604_() {
        return level;
    }
}
