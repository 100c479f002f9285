// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;

/** A block someone is breaking, and how far along (0..9). */
public class BlockDestructionProgress {
    private final BlockPos pos;
    private final int progress;

    public BlockDestructionProgress(BlockPos pos, int progress) {
        this.pos = pos;
        this.progress = progress;
    }

    public BlockPos m_139985_() { return pos; }

    public int m_139988_() { return progress; }
}
