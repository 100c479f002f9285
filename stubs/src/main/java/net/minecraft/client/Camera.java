// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** The view: at the eyes of the entity it follows. */
public class Camera {
    private Entity entity;

    public void setup(Entity entity) { this.entity = entity; }

    public Vec3 m_90583_() { return entity.m_146892_(); }

    public Entity m_90592_() { return entity; }
}
