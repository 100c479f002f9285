// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.core;

/** Handed to Recipe.m_5874_; the stand-in's recipes need nothing from it. */
public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() {};
}
