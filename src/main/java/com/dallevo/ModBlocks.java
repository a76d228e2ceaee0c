/*
 * Holds deferred registrations for the mod's blocks and their block items on two DeferredRegister
 * instances, which register attaches to the mod event bus. Each RegistryObject resolves only after
 * Forge's registry events have run. Block items read their block through get() inside their
 * supplier, which works because Forge registers blocks before items.
 */
package com.dallevo;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, DallevoMod.MODID);

    /**
     * A second item register under the same namespace as ModItems.ITEMS; both feed the item
     * registry, so names across the two must stay distinct.
     */
    public static final DeferredRegister<Item> ITEMS_FOR_BLOCKS =
            DeferredRegister.create(ForgeRegistries.ITEMS, DallevoMod.MODID);

    public static final RegistryObject<Block> CRAFTING_TABLE_5X5 = BLOCKS.register("crafting_table_5x5",
            () -> new CraftingTable5x5Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60978_(2.5f)
                    .m_60918_(SoundType.f_56736_)));

    /**
     * Block and item use the same name, so the item and the block it places share one id.
     */
    public static final RegistryObject<Item> CRAFTING_TABLE_5X5_ITEM = ITEMS_FOR_BLOCKS.register("crafting_table_5x5",
            () -> new BlockItem(CRAFTING_TABLE_5X5.get(), new Item.Properties()));

    /**
     * Both plush blocks share one property chain and differ only in MapColor; the extra m_60955_
     * call is what sets them apart from the crafting table chain.
     */
    public static final RegistryObject<Block> BEE_PLUSH = BLOCKS.register("bee_plush",
            () -> new PlushBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283832_)
                    .m_60978_(0.3f)
                    .m_60918_(SoundType.f_56745_)
                    .m_60955_()));

    public static final RegistryObject<Item> BEE_PLUSH_ITEM = ITEMS_FOR_BLOCKS.register("bee_plush",
            () -> new BlockItem(BEE_PLUSH.get(), new Item.Properties()));

    public static final RegistryObject<Block> WOLF_PLUSH = BLOCKS.register("wolf_plush",
            () -> new PlushBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283761_)
                    .m_60978_(0.3f)
                    .m_60918_(SoundType.f_56745_)
                    .m_60955_()));

    public static final RegistryObject<Item> WOLF_PLUSH_ITEM = ITEMS_FOR_BLOCKS.register("wolf_plush",
            () -> new BlockItem(WOLF_PLUSH.get(), new Item.Properties()));

    /**
     * Fields declared after this method, such as CORN_CROP, are still registered, because the
     * class's static initialisers all run before any of its static methods can be called.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        ITEMS_FOR_BLOCKS.register(eventBus);
    }

    /**
     * CORN_CROP copies its properties from Blocks.f_50092_ and gets no BlockItem here;
     * ModItems.CORN_SEEDS is the item that places it.
     */
    public static final RegistryObject<Block> CORN_CROP = BLOCKS.register("corn_crop",
            () -> new CornCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)
                    .m_60955_()
                    .m_60910_()));

}
