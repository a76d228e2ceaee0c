/*
 * Defines a block whose interaction handler, on the branch where the level's f_46443_ flag is
 * false, opens a Crafting5x5Menu tied to the clicked position through Forge's NetworkHooks and
 * returns CONSUME. The other branch opens nothing and returns SUCCESS.
 */
package com.dallevo;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class CraftingTable5x5Block extends Block {

    public CraftingTable5x5Block(Properties properties) {
        super(properties);
    }

    /**
     * Runs on each interaction with the block; the menu and its title are built fresh per click.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The cast to ServerPlayer inside this branch needs every player that reaches it to be a
        // ServerPlayer; any other Player subtype would throw ClassCastException.
        if (!level.f_46443_) {
            // The factory lambda runs when the screen is opened and gives the menu the result of
            // ContainerLevelAccess.m_39289_ for this level and pos.
            MenuProvider menuProvider = new SimpleMenuProvider(
                    (windowId, inventory, playerEntity) -> new Crafting5x5Menu(
                            windowId,
                            inventory,
                            ContainerLevelAccess.m_39289_(level, pos)
                    ),
                    Component.m_237115_("block.dallevo.crafting_table_5x5")
            );

            NetworkHooks.openScreen((ServerPlayer) player, menuProvider);
            return InteractionResult.CONSUME;
        }

        return InteractionResult.SUCCESS;
    }

}
