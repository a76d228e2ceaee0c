/*
 * Defines a crop block that reuses the shared property BlockStateProperties.f_61409_ as its age,
 * has a maximum age of 7 and returns ModItems.CORN_SEEDS from m_6404_.
 */
package com.dallevo;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CornCropBlock extends CropBlock {

    /**
     * This is the same property instance that m_7959_ returns, so the block state and the crop
     * logic read one property.
     */
    public static final IntegerProperty AGE = BlockStateProperties.f_61409_;

    public CornCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike m_6404_() {
        return ModItems.CORN_SEEDS.get();
    }

    @Override
    public IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        return 7;
    }
}
