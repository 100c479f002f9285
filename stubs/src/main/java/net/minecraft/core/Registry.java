// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.core;

/** Marker for a registry's type, as in ResourceKey<Registry<Block>>; the stand-in registries are Forge's. */
public interface Registry<T> {
}
