/*
 * Replaces the take behaviour of the 5x5 grid's result slot. After m_5845_ is called with the
 * taken stack, it asks the recipe manager for the leftovers of the CRAFTING_5X5 recipe type, then
 * removes one item from each occupied grid cell. Each leftover goes back into its cell when that
 * cell is empty, is merged into the cell when it matches the cell's item, and otherwise goes to
 * the player's inventory, or is dropped when the inventory cannot take it.
 */
package com.dallevo;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;

public class Crafting5x5ResultSlot extends ResultSlot {

    /**
     * Leftovers that do not fit in the grid go to this player. The level for the lookup comes from
     * the player passed to m_142406_.
     */
    private final Player player;
    private final CraftingContainer craftSlots;

    public Crafting5x5ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(player, craftSlots, container, slot, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public void m_142406_(Player player, ItemStack stack) {
        this.m_5845_(stack);

        NonNullList<ItemStack> remainingItems = player.m_9236_().m_7465_()
                .m_44069_(ModRecipes.CRAFTING_5X5.get(), this.craftSlots, player.m_9236_());

        for (int i = 0; i < remainingItems.size(); ++i) {
            ItemStack currentInSlot = this.craftSlots.m_8020_(i);
            ItemStack remaining = remainingItems.get(i);

            if (!currentInSlot.m_41619_()) {
                // Removes exactly one item from each occupied cell, then reads the cell again,
                // because it may now be empty.
                this.craftSlots.m_7407_(i, 1);
                currentInSlot = this.craftSlots.m_8020_(i);
            }

            if (!remaining.m_41619_()) {
                if (currentInSlot.m_41619_()) {
                    this.craftSlots.m_6836_(i, remaining);
                } else if (ItemStack.m_150942_(currentInSlot, remaining)) {
                    // For example, 2 items left in the cell and a leftover of 1 become one stack
                    // of 3, which is written back into the cell.
                    remaining.m_41769_(currentInSlot.m_41613_());
                    this.craftSlots.m_6836_(i, remaining);
                } else if (!this.player.m_150109_().m_36054_(remaining)) {
                    this.player.m_36176_(remaining, false);
                }
            }
        }
    }
}
