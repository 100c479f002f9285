// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

/** A registry: ids to entries in registration order, and the tags loaded for it. */
public class ForgeRegistry<T> implements IForgeRegistry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();
    private final Map<TagKey<T>, List<T>> tags = new HashMap<>();

    public ForgeRegistry(ResourceKey<Registry<T>> key) { this.key = key; }

    @Override public ResourceKey<Registry<T>> getRegistryKey() { return key; }

    /**
     * This stub accepts register calls at any time, because it has no lock or freeze check, while
     * Forge's own registry rejects new entries once it has been frozen after registration.
     */
    @Override public void register(ResourceLocation id, T value) {
        if (entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        if (ids.containsKey(value)) throw new IllegalStateException("Entry registered twice: " + id + " and " + ids.get(value));
        entries.put(id, value);
        ids.put(value, id);
    }

    @Override public T getValue(ResourceLocation id) { return entries.get(id); }
    @Override public ResourceLocation getKey(T value) { return ids.get(value); }
    @Override public boolean containsKey(ResourceLocation id) { return entries.containsKey(id); }
    @Override public Collection<T> getValues() { return entries.values(); }

    /** Replaces the tags with the ones the datapacks give (id lists already resolved). */
    public void setTags(Map<ResourceLocation, List<ResourceLocation>> loaded) {
        tags.clear();
        loaded.forEach((tag, members) -> {
            List<T> values = new ArrayList<>();
            for (ResourceLocation id : members) if (entries.containsKey(id)) values.add(entries.get(id));
            tags.put(TagKey.m_203882_(key, tag), values);
        });
    }

    @Override public ITagManager<T> tags() {
        return tagKey -> {
            List<T> values = tags.getOrDefault(tagKey, List.of());
            return new ITag<>() {
                @Override public boolean contains(T value) { return values.contains(value); }
                @Override public Optional<T> getRandomElement(RandomSource random) {
                    return values.isEmpty() ? Optional.empty() : Optional.of(values.get(random.m_188503_(values.size())));
                }
                @Override public Stream<T> stream() { return values.stream(); }
            };
        };
    }
}
