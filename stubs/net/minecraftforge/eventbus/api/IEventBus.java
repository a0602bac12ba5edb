// Stand-in for Forge's interface.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/**
 * Hands each posted event to the listeners of its type.
 */
public interface IEventBus {

    /** Registers an object's @SubscribeEvent instance methods, or a Class's static ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    void post(Event event);
}
