// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.item;

/** A tool material: uses (durability), mining speed and harvest level. */
public interface Tier {
    int m_6609_();

    float m_6624_();

    int m_6604_();
}
