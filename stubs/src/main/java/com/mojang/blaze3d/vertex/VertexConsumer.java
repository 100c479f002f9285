// Stand-in for the Minecraft host, written for this project (not the game's code).
package com.mojang.blaze3d.vertex;

/** Where vertices would go; the stand-in draws nothing and names itself for the records. */
public interface VertexConsumer {
    record Named(String name) implements VertexConsumer {
        @Override public String toString() { return name; }
    }
}
