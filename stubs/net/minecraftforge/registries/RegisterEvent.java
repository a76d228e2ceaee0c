// Stand-in for Forge's RegisterEvent: fired by the host on the mod bus once per registry.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) { this.registry = registry; }

    public ForgeRegistry<?> getRegistry() { return registry; }

    /** Fires the event for blocks, then items, then every other registry. */
    public static void fireAll(IEventBus modBus) {
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            if (registry != ForgeRegistries.BLOCKS && registry != ForgeRegistries.ITEMS) {
                modBus.post(new RegisterEvent(registry));
            }
        }
    }
}
