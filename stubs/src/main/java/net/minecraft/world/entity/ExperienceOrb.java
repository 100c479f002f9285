// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(level);
        moveTo(x, y, z, 0, 0);
        this.value = value;
    }

    public int getValue() { return value; }
}
