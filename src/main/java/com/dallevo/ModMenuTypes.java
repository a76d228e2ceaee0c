/*
 * Holds the mod's only menu type in a Forge deferred register under the "dallevo" namespace.
 * Calling register with the mod event bus attaches it, and CRAFTING_5X5 only resolves after that.
 */
package com.dallevo;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "dallevo");

    /**
     * The factory ignores the extra data buffer and builds Crafting5x5Menu from the window id and
     * player inventory alone.
     */
    public static final RegistryObject<MenuType<Crafting5x5Menu>> CRAFTING_5X5 =
            MENU_TYPES.register("crafting_5x5",
                    () -> IForgeMenuType.create((windowId, inventory, extraData) -> new Crafting5x5Menu(windowId, inventory)));

    public static void register(IEventBus modEventBus) {
        MENU_TYPES.register(modEventBus);
    }
}
