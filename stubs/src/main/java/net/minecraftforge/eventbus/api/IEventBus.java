// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds the @SubscribeEvent methods of an object (or the static ones of a class). */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    /** Hands the event to each listener of its type until one cancels it; true when canceled. */
    boolean post(Event event);
}
