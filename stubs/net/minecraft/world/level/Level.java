// Stand-in for Minecraft's Level: blocks by position, the entities added, a random, a recipe manager.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private RecipeManager recipeManager = new RecipeManager();

    protected Level(boolean clientSide, RandomSource random) {
        this.f_46443_ = clientSide;
        this.f_46441_ = random;
    }

    @Override
    public boolean m_5776_() { return f_46443_; }

    @Override
    public RandomSource m_213780_() { return f_46441_; }

    public RecipeManager m_7465_() { return recipeManager; }

    public void setRecipeManager(RecipeManager recipeManager) { this.recipeManager = recipeManager; }

    /**
     * Gives an empty registry access, while Minecraft's level gives its loaded registries.
     */
    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }

    /** Adds the entity unless a listener cancels its EntityJoinLevelEvent. */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        return entities.add(entity);
    }

    public List<Entity> getEntities() { return entities; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    /**
     * Stores the state with no update flags, neighbor updates or return value, unlike Minecraft's
     * setBlock.
     */
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
}
