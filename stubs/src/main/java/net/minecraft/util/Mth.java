// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float value) { return (float) Math.sin(value); }

    public static float m_14089_(float value) { return (float) Math.cos(value); }

    public static int m_14040_(int value) { return Math.abs(value); }

    /** Packed 0xRRGGBB for a hue, saturation and value in 0..1. */
    public static int m_14169_(float hue, float saturation, float value) {
        return java.awt.Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
    }
}
