// Stand-in for Minecraft's CropBlock: states carry the age property; picked as its seed item.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Crops here do not grow on random ticks or bone meal, unlike Minecraft's CropBlock.
 */
public class CropBlock extends Block {
    public static final IntegerProperty AGE = BlockStateProperties.f_61409_;

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(m_7959_(), 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    protected ItemLike m_6404_() { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("wheat_seeds")); }

    public IntegerProperty m_7959_() { return AGE; }

    public int m_7419_() { return 7; }

    public BlockState getStateForAge(int age) { return m_49966_().m_61124_(m_7959_(), age); }

    public boolean isMaxAge(BlockState state) { return state.m_61143_(m_7959_()) >= m_7419_(); }

    public ItemStack getCloneItemStack(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(m_6404_()); }
}
