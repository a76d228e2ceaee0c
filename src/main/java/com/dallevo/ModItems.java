/*
 * Declares the mod's standalone items on one DeferredRegister: three foods built with
 * FoodProperties, and a seeds item that places the corn crop block from ModBlocks.
 */
package com.dallevo;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, DallevoMod.MODID);

    /**
     * The three foods differ only in the values given to m_38760_ and m_38758_: 20 and 2f here, 3
     * and 0.3f for CORN, 6 and 0.6f for ROASTED_CORN, each chain ending in m_38767_ before
     * m_41489_ receives it.
     */
    public static final RegistryObject<Item> PAMONHA = ITEMS.register("pamonha",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(20)
                            .m_38758_(2f)
                            .m_38767_())));

    /**
     * Placed between fields, but like any static method it only runs after all static
     * initialisers, including those below it.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    /**
     * ItemNameBlockItem ties the item to CORN_CROP, so using it places the crop; the supplier
     * reads ModBlocks.CORN_CROP only during item registration, after blocks exist.
     */
    public static final RegistryObject<Item> CORN_SEEDS = ITEMS.register("corn_seeds",
            () -> new ItemNameBlockItem(ModBlocks.CORN_CROP.get(),
                    new Item.Properties()));

    public static final RegistryObject<Item> CORN = ITEMS.register("corn",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(3)
                            .m_38758_(0.3f)
                            .m_38767_())));

    public static final RegistryObject<Item> ROASTED_CORN = ITEMS.register("roasted_corn",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(6)
                            .m_38758_(0.6f)
                            .m_38767_())));
}
