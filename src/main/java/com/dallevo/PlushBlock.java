package com.dallevo;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PlushBlock extends HorizontalDirectionalBlock {

    /**
     * SHAPE fits the north and south facings; SHAPE_X is the same box turned for east and west.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(3.0, 0.0, 0.0, 13.0, 16.0, 16.0);
    private static final VoxelShape SHAPE_X = Block.m_49796_(0.0, 0.0, 3.0, 16.0, 16.0, 13.0);

    public PlushBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.SOUTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }

    /** Hitbox visual/física — do SHAPE ou SHAPE_X, ignora boundingBoxes do modelo */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The box turns with f_54117_: east and west get SHAPE_X.
        return state.m_61143_(f_54117_).m_122434_() == Direction.Axis.X ? SHAPE_X : SHAPE;
    }

    // Vira o bloco para o lado oposto ao que o jogador está olhando
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }
}
