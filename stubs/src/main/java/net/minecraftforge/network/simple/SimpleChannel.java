// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * A channel of numbered message types. Sending to the server encodes the message to bytes, decodes
 * them again and hands the copy to its handler with the server's player as sender, in this process.
 */
public class SimpleChannel {
    private record Registration<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                   BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    /** Where messages to the server arrive: the player on the server that sends them. */
    public static Supplier<ServerPlayer> serverSender = () -> null;

    private final ResourceLocation name;
    private final Map<Class<?>, Registration<?>> registrations = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registrations.put(type, new Registration<>(index, encoder, decoder, handler));
    }

    public boolean isRegistered(Class<?> type) { return registrations.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Registration<M> registration = (Registration<M>) registrations.get(message.getClass());
        if (registration == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        registration.encoder().accept(message, buffer);
        M received = registration.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(serverSender.get());
        registration.handler().accept(received, () -> context);
    }
}
