// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A world: a map of positions to block states (air where nothing is set), the entities in it, and
 * a record of the sounds, level events and game events it was asked to play.
 */
public abstract class Level implements LevelAccessor {
    public final RandomSource f_46441_;
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /** What the level played or announced, one line each, in order. */
    public final List<String> events = new ArrayList<>();
    private final RecipeManager recipes;

    protected Level(boolean clientSide, RecipeManager recipes, long seed) {
        this.f_46443_ = clientSide;
        this.recipes = recipes;
        // Seeded from the given value so runs repeat, where the game's level makes its random
        // without a seed.
        this.f_46441_ = RandomSource.create(seed);
    }

    /**
     * There is no build height: every position stores and reads blocks, where the game gives void
     * air outside it.
     */
    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Always empty, so no block holds water or lava here, unlike the game.
     */
    @Override public FluidState m_6425_(BlockPos pos) { return FluidState.EMPTY; }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).isAir(); }

    /** Sets the state; false when it was already there. */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored: no neighbour updates, block callbacks or client updates run, as
        // they would in the game.
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) blockEntities.remove(pos);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { record("block update " + pos + " " + newState); }

    @Override public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        record("sound " + sound + " " + pos);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        record("sound " + sound + " " + BlockPos.containing(x, y, z));
    }

    @Override public void m_5898_(Player player, int type, BlockPos pos, int data) { record("level event " + type + " " + pos); }

    @Override public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) { record("game event " + event.name() + " " + pos); }

    @Override public boolean m_5776_() { return f_46443_; }

    public RecipeManager m_7465_() { return recipes; }

    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }

    public void addFreshEntity(Entity entity) { entities.add(entity); }

    public List<Entity> getEntities() { return entities; }

    /** The entities of a class inside the box (dropped items whose stack is used up are gone). */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(box::contains)
                .filter(e -> !(e instanceof ItemEntity item) || !item.m_32055_().m_41619_()).toList();
    }

    public Map<BlockPos, BlockState> getBlocks() { return blocks; }

    public void record(String line) { events.add(line); }

    /** Walks the ray block by block to the first block that is not air; reports it and the face the ray entered. */
    @Override public BlockHitResult m_45547_(ClipContext context) {
        // Every non-air block counts as a full cube and the block and fluid modes are ignored,
        // where the game clips against each block's outline shape.
        Vec3 from = context.from, to = context.to;
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : Math.abs(1 / dx), tdy = sy == 0 ? Double.MAX_VALUE : Math.abs(1 / dy), tdz = sz == 0 ? Double.MAX_VALUE : Math.abs(1 / dz);
        double tx = sx == 0 ? Double.MAX_VALUE : ((sx > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x) * tdx);
        double ty = sy == 0 ? Double.MAX_VALUE : ((sy > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y) * tdy);
        double tz = sz == 0 ? Double.MAX_VALUE : ((sz > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z) * tdz);
        Direction face = Direction.UP;
        double t = 0;
        while (t <= 1) {
            BlockPos pos = new BlockPos(x, y, z);
            if (!m_46859_(pos)) {
                return new BlockHitResult(new Vec3(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t), face, pos, false);
            }
            if (tx <= ty && tx <= tz) {
                t = tx; tx += tdx; x += sx; face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (ty <= tz) {
                t = ty; ty += tdy; y += sy; face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tz; tz += tdz; z += sz; face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
        }
        return new BlockHitResult(to, face, BlockPos.containing(to.f_82479_, to.f_82480_, to.f_82481_), true);
    }
}
