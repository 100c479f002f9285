// Stand-in for the Minecraft host, written for this project (not the game's code).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** A packet's bytes, on a netty buffer. */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public boolean readBoolean() { return source.readBoolean(); }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public int readableBytes() { return source.readableBytes(); }
}
