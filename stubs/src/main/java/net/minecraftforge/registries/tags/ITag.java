// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.registries.tags;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.util.RandomSource;

public interface ITag<V> {
    boolean contains(V value);

    Optional<V> getRandomElement(RandomSource random);

    Stream<V> stream();
}
