/*
 * Creates the mod's SimpleChannel and registers its two scroll messages, each with its onWrite
 * method, its constructor as reader and its onMessage handler. CHANNEL is null until init has run.
 */
package calmedex.thehammermod.messages;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import calmedex.thehammermod.TheHammerMod;

/**
 * The mod's channel; init() makes it and registers the client-to-server scroll messages.
 */
public class NetworkHandler {

    private static final String PROTOCOL_VERSION = "1";

    public static SimpleChannel CHANNEL;

    public static void init() {
        // A peer connects only when it reports the same PROTOCOL_VERSION string.
        CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(TheHammerMod.MOD_ID, "main"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        int id = 0;
        // Ids count up from 0 in registration order, so both sides must register the messages in
        // this order.
        CHANNEL.registerMessage(id++, C2S_ScrollMode.class, C2S_ScrollMode::onWrite, C2S_ScrollMode::new, C2S_ScrollMode::onMessage);
        CHANNEL.registerMessage(id++, C2S_ScrollModeLumber.class, C2S_ScrollModeLumber::onWrite, C2S_ScrollModeLumber::new, C2S_ScrollModeLumber::onMessage);
    }
}
