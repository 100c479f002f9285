// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType LINES = new RenderType("lines");
    private final String name;

    public RenderType(String name) { this.name = name; }

    public static RenderType m_110504_() { return LINES; }

    @Override public String toString() { return name; }
}
