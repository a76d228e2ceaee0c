/*
 * Registers one creative tab whose icon is the 5x5 crafting table item. Its contents come from a
 * lambda that lists seven items from ModBlocks and ModItems in display order.
 */
package com.dallevo;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, DallevoMod.MODID);

    /**
     * The builder runs inside the supplier and the icon and contents are lambdas, so their get()
     * calls happen only after the item registries are filled.
     */
    public static final RegistryObject<CreativeModeTab> DALLEVO_TAB = CREATIVE_TABS.register("dallevo_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.dallevo"))
                    .m_257737_(() -> new ItemStack(ModBlocks.CRAFTING_TABLE_5X5_ITEM.get()))
                    .m_257501_((parameters, output) -> {
                        // These calls run in display order; any new item must be added here to
                        // show up in this tab.
                        output.m_246326_(ModBlocks.CRAFTING_TABLE_5X5_ITEM.get());
                        output.m_246326_(ModItems.PAMONHA.get());
                        output.m_246326_(ModItems.CORN.get());
                        output.m_246326_(ModItems.ROASTED_CORN.get());
                        output.m_246326_(ModItems.CORN_SEEDS.get());
                        output.m_246326_(ModBlocks.BEE_PLUSH_ITEM.get());
                        output.m_246326_(ModBlocks.WOLF_PLUSH_ITEM.get());
                    })
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_TABS.register(eventBus);
    }
}
