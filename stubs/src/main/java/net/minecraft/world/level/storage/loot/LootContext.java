// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.world.level.storage.loot;

import java.util.Map;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

/** What a loot roll knows: the level and named values (block state, tool, position, breaker). */
public class LootContext {
    private final Level level;
    private final Map<LootContextParam<?>, Object> params;

    public LootContext(Level level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    public Level getLevel() { return level; }

    @SuppressWarnings("unchecked")
    public <T> T m_78953_(LootContextParam<T> param) { return (T) params.get(param); }
}
