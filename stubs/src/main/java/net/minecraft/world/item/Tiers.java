// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD(0, 59, 2.0f), STONE(1, 131, 4.0f), IRON(2, 250, 6.0f), DIAMOND(3, 1561, 8.0f), GOLD(0, 32, 12.0f), NETHERITE(4, 2031, 9.0f);

    private final int level, uses;
    private final float speed;

    Tiers(int level, int uses, float speed) { this.level = level; this.uses = uses; this.speed = speed; }

    @Override public int m_6609_() { return uses; }
    @Override public float m_6624_() { return speed; }
    @Override public int m_6604_() { return level; }
}
