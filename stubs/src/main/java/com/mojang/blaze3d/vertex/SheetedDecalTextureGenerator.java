// Stand-in for the Minecraft host, written for this project (not the game's code).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Projects a decal (the crack texture) through the given pose onto what the delegate draws. */
public class SheetedDecalTextureGenerator implements VertexConsumer {
    private final VertexConsumer delegate;

    public SheetedDecalTextureGenerator(VertexConsumer delegate, Matrix4f pose, Matrix3f normal, float textureScale) { this.delegate = delegate; }

    @Override public String toString() { return delegate.toString(); }
}
