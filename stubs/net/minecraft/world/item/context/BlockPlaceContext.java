// Stand-in for Minecraft's BlockPlaceContext: carries the placing player's horizontal facing.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public class BlockPlaceContext {
    private final Direction horizontalDirection;

    public BlockPlaceContext(Direction playerFacing) { this.horizontalDirection = playerFacing; }

    public Direction m_8125_() { return horizontalDirection; }
}
