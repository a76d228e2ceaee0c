// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** An object: its instance @SubscribeEvent methods; a Class: its static ones. */
    void register(Object target);

    /** Calls each listener whose parameter accepts the event; true when it ends canceled. */
    boolean post(Event event);
}
