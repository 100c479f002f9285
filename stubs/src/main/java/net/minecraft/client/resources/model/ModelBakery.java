// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.client.resources.model;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.renderer.RenderType;

public class ModelBakery {
    public static final List<RenderType> f_119229_ = IntStream.range(0, 10).mapToObj(i -> new RenderType("crumbling_" + i)).toList();
}
