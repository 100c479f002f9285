// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Records the particles it is asked to spawn, one line each. */
public class ParticleEngine {
    public final List<String> spawned = new ArrayList<>();

    public void m_107355_(BlockPos pos, BlockState state) { spawned.add("destroy " + state + " " + pos); }
}
