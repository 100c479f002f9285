// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block;

/** Only tested with instanceof by the mod; the stand-in world places none. */
public abstract class AttachedStemBlock extends BushBlock {
    private AttachedStemBlock() { super(Properties.of()); }
}
