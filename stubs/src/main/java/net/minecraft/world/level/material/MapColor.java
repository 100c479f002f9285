// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.material;

/** Map colours are compared by identity. */
public class MapColor {
    public static final MapColor NONE = new MapColor();
    public static final MapColor STONE = new MapColor();
    public static final MapColor DIRT = new MapColor();
    public static final MapColor GRASS = new MapColor();
    public static final MapColor SAND = new MapColor();
    public static final MapColor WOOD = new MapColor();
    public static final MapColor PLANT = new MapColor();
    public static final MapColor SNOW = new MapColor();
    public static final MapColor METAL = new MapColor();
    public static final MapColor NETHER = new MapColor();
    public static final MapColor COLOR_BLACK = new MapColor();
}
