// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the host name.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * A plain Block with a full-block shape here, while Minecraft's air is an AirBlock with an
     * empty shape.
     */
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50034_ = register("grass", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50359_ = register("tall_grass", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50035_ = register("fern", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50092_ = register("wheat", new CropBlock(BlockBehaviour.Properties.m_284310_()));

    /** Loads the class, which registers the blocks. */
    public static void bootstrap() {
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
