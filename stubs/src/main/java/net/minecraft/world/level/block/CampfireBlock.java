// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;

public class CampfireBlock extends Block {
    public static final BooleanProperty f_51227_ = BooleanProperty.create("lit");

    public CampfireBlock(Properties properties) {
        super(properties, f_51227_);
        registerDefaultState(m_49966_().m_61124_(f_51227_, true));
    }

    /** Putting the fire out: smoke on the client, a game event on the server. */
    public static void m_152749_(Entity entity, LevelAccessor level, BlockPos pos, BlockState state) {
        if (level.m_5776_()) {
            ((net.minecraft.world.level.Level) level).record("particles campfire_smoke " + pos);
        }
        level.m_220407_(GameEvent.f_157792_, pos, GameEvent.Context.m_223719_(entity, state));
    }
}
