// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.phys.shapes;

/** Outline shapes: the stand-in's blocks are full cubes or nothing. */
public class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape("empty");
    public static final VoxelShape BLOCK = new VoxelShape("cube");
    private final String name;

    private VoxelShape(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
