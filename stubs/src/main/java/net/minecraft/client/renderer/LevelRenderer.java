// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.BlockDestructionProgress;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The world renderer: blocks being broken, and a record of the outlines it draws. */
public class LevelRenderer {
    public final RenderBuffers f_109464_ = new RenderBuffers();
    public final Int2ObjectMap<BlockDestructionProgress> f_109408_ = new Int2ObjectOpenHashMap<>();
    /** One line per outline drawn: shape, position relative to the camera, colour. */
    public final List<String> drawn = new ArrayList<>();

    public static void m_109782_(PoseStack poseStack, VertexConsumer consumer, VoxelShape shape, double x, double y, double z, float r, float g, float b, float a) {
        Minecraft.m_91087_().f_91060_.drawn.add(String.format(Locale.ROOT, "outline %s %s at %.2f %.2f %.2f colour %.3f %.3f %.3f %.1f", consumer, shape, x, y, z, r, g, b, a));
    }
}
