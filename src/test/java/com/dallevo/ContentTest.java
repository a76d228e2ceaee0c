/*
 * Checks, after one shared host load, the content the mod registers. It covers the creative tab's
 * title, icon and item order, the placement facing and rotated shape of both plushes, the corn
 * crop's age range and seed item, and the nutrition and saturation of the three foods.
 */
package com.dallevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The registered blocks, items and creative tab. */
class ContentTest {

    @BeforeAll
    static void load() throws Exception {
        // Loaded once for the whole class, so every test reads the same registered objects.
        TestHost.load(null, null);
    }

    @Test
    void job13CreativeTabShowsTheTableAndListsTheModItems() {
        var tab = ModCreativeTab.DALLEVO_TAB.get();
        assertEquals("itemGroup.dallevo", tab.getDisplayName().getString());
        assertSame(ModBlocks.CRAFTING_TABLE_5X5_ITEM.get(), tab.getIconItem().getItem());
        // The order is part of the check: the table first, then the foods and seeds, then the two
        // plush items.
        assertEquals(List.of(ModBlocks.CRAFTING_TABLE_5X5_ITEM.get(), ModItems.PAMONHA.get(), ModItems.CORN.get(), ModItems.ROASTED_CORN.get(),
                ModItems.CORN_SEEDS.get(), ModBlocks.BEE_PLUSH_ITEM.get(), ModBlocks.WOLF_PLUSH_ITEM.get()),
                tab.buildContents().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void job14PlushesFaceThePlayerAndTheirShapeTurnsWithThem() {
        for (Block plush : List.of(ModBlocks.BEE_PLUSH.get(), ModBlocks.WOLF_PLUSH.get())) {
            // Each plush must be the block its own item places; the conditional picks the bee item
            // for the bee plush and the wolf item otherwise.
            assertSame(plush, ((BlockItem) (plush == ModBlocks.BEE_PLUSH.get() ? ModBlocks.BEE_PLUSH_ITEM : ModBlocks.WOLF_PLUSH_ITEM).get()).getBlock());
            // The placed state faces opposite the context's direction: a context built from NORTH
            // yields SOUTH, and one from EAST yields WEST.
            BlockState south = plush.m_5573_(new BlockPlaceContext(Direction.NORTH));
            BlockState west = plush.m_5573_(new BlockPlaceContext(Direction.EAST));
            assertEquals(Direction.SOUTH, south.m_61143_(HorizontalDirectionalBlock.f_54117_));
            assertEquals(Direction.WEST, west.m_61143_(HorizontalDirectionalBlock.f_54117_));
            // Facing south, the shape spans x from 3/16 to 13/16 (0.1875 to 0.8125) at full height
            // and depth; facing west, the same box is turned a quarter, so the narrow span moves
            // to z.
            VoxelShape box = new VoxelShape(3 / 16.0, 0, 0, 13 / 16.0, 1, 1);
            assertEquals(box, plush.m_5940_(south, null, null, null));
            assertEquals(new VoxelShape(0, 0, 3 / 16.0, 1, 1, 13 / 16.0), plush.m_5940_(west, null, null, null));
        }
    }

    @Test
    void job15CornSeedsPlantACropThatGrowsToAgeSeven() {
        CropBlock crop = (CropBlock) ModBlocks.CORN_CROP.get();
        assertSame(crop, ((BlockItem) ModItems.CORN_SEEDS.get()).getBlock());
        // Eight states mean ages 0 to 7; the default state is age 0, age 7 counts as maximum and
        // age 6 does not.
        assertEquals(8, crop.getStateDefinition().getPossibleStates().size());
        assertEquals(0, crop.m_49966_().m_61143_(crop.m_7959_()));
        assertTrue(crop.isMaxAge(crop.getStateForAge(7)));
        assertFalse(crop.isMaxAge(crop.getStateForAge(6)));
        // The crop's clone stack is the seed item, not the corn item.
        assertSame(ModItems.CORN_SEEDS.get(), crop.getCloneItemStack(null, null, crop.m_49966_()).getItem());
    }

    @Test
    void job16FoodsKeepTheirNutritionAndSaturation() {
        // Values come in pairs of nutrition then saturation modifier: pamonha 20 and 2, corn 3 and
        // 0.3, roasted corn 6 and 0.6; the float literals box to Float, so they compare equal to
        // the returned floats.
        assertEquals(List.of(20, 2f, 3, 0.3f, 6, 0.6f), List.of(
                ModItems.PAMONHA.get().getFoodProperties().getNutrition(), ModItems.PAMONHA.get().getFoodProperties().getSaturationModifier(),
                ModItems.CORN.get().getFoodProperties().getNutrition(), ModItems.CORN.get().getFoodProperties().getSaturationModifier(),
                ModItems.ROASTED_CORN.get().getFoodProperties().getNutrition(), ModItems.ROASTED_CORN.get().getFoodProperties().getSaturationModifier()));
    }
}
