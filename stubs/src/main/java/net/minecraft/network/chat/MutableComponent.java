// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private ChatFormatting style;

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting formatting) {
        style = formatting;
        return this;
    }

    @Override public String getString() {
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // String.format takes any specifier, but the game fills in only %s and %n$s forms.
        return String.format(Language.getInstance().getOrDefault(key), shown);
    }

    @Override public String toString() { return getString(); }
}
