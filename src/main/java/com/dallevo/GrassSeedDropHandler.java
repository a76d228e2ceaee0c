/*
 * On a block break, there is a 5% chance of dropping one corn seeds item at the centre of the
 * broken block. This applies only to three specific block types, and only when the player fails
 * m_7500_ and the level fails m_5776_.
 */
package com.dallevo;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class GrassSeedDropHandler {

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {

        if (event.getPlayer().m_7500_() || event.getLevel().m_5776_()) return;

        BlockState state = event.getState();
        if (state.m_60713_(Blocks.f_50034_) || state.m_60713_(Blocks.f_50359_) || state.m_60713_(Blocks.f_50035_)) {

            // The draw from m_188501_ is compared to 0.05f, so a draw of 0.03 spawns seeds and
            // 0.07 does not; the event is never cancelled, so the block's normal drops still
            // happen.
            if (event.getLevel().m_213780_().m_188501_() < 0.05f) {
                // The cast needs the event's level to be a Level, since ItemEntity and m_7967_
                // need one.
                Level level = (Level) event.getLevel();
                ItemStack seeds = new ItemStack(ModItems.CORN_SEEDS.get());
                // Adding 0.5 on each axis centres the item, e.g. pos (10, 64, -3) gives (10.5,
                // 64.5, -2.5).
                ItemEntity entity = new ItemEntity(level, event.getPos().m_123341_() + 0.5, event.getPos().m_123342_() + 0.5, event.getPos().m_123343_() + 0.5, seeds);
                level.m_7967_(entity);
            }
        }
    }
}
