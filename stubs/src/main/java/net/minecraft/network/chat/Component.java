// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }

    /** The text as shown: the translation from the loaded language with its arguments filled in. */
    String getString();
}
