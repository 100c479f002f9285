// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class CollisionContext {
    private final Entity entity;

    private CollisionContext(Entity entity) { this.entity = entity; }

    public static CollisionContext m_82750_(Entity entity) { return new CollisionContext(entity); }
}
