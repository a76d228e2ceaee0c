/*
 * Implements a container menu with a 5x5 crafting grid, one result slot and the player's 27 main
 * and 9 hotbar slots. m_6199_ runs updateResult through the level access. updateResult looks up a
 * matching Crafting5x5Recipe and writes a copy of its result into the result slot; taking that
 * result goes through Crafting5x5ResultSlot. On close, the grid items go back to the player, and
 * m_7648_ moves shift-clicked stacks between fixed index ranges. Those ranges depend on the order
 * in which the constructor adds slots.
 */
package com.dallevo;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Crafting5x5Menu extends AbstractContainerMenu {

    public static final int GRID_SIZE = 5;
    /**
     * These are pixel offsets. The slot at column x, row y sits at GRID_X + x * SLOT_PITCH, GRID_Y
     * + y * SLOT_PITCH, so the bottom-right grid slot is at (21 + 4*18, 17 + 4*18) = (93, 89).
     */
    public static final int GRID_X = 21;
    public static final int GRID_Y = 17;
    public static final int SLOT_PITCH = 18;
    public static final int RESULT_X = 160;
    public static final int RESULT_Y = 53;
    public static final int PLAYER_INV_X = 17;
    public static final int PLAYER_INV_Y = 120;
    public static final int PLAYER_HOTBAR_Y = 178;

    private final TransientCraftingContainer craftSlots;
    private final ResultContainer resultSlots = new ResultContainer();
    private final ContainerLevelAccess access;
    private final Player player;

    // Slot layout: 25 grid slots, then the result slot, then 36 player inventory slots.
    private static final int CRAFT_SLOT_COUNT = GRID_SIZE * GRID_SIZE;
    /**
     * This is index 25, because the grid takes indices 0 to 24.
     */
    private static final int RESULT_SLOT_INDEX = CRAFT_SLOT_COUNT;
    public static final int PLAYER_INV_START = RESULT_SLOT_INDEX + 1;
    /**
     * An exclusive end: 26 + 36 = 62, which covers the 27 main and 9 hotbar slots added last.
     */
    public static final int PLAYER_INV_END = PLAYER_INV_START + 36;

    public Crafting5x5Menu(int windowId, Inventory playerInventory) {
        // This constructor takes no block position and passes the static
        // ContainerLevelAccess.f_39287_ as the access.
        this(windowId, playerInventory, ContainerLevelAccess.f_39287_);
    }

    public Crafting5x5Menu(int windowId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenuTypes.CRAFTING_5X5.get(), windowId);
        this.access = access;
        this.player = playerInventory.f_35978_;
        this.craftSlots = new TransientCraftingContainer(this, GRID_SIZE, GRID_SIZE);

        for (int y = 0; y < GRID_SIZE; y++) {
            for (int x = 0; x < GRID_SIZE; x++) {
                // The index is row-major. For example, x=2, y=1 gives 2 + 1*5 = 7, the same order
                // Crafting5x5Recipe.matchesAt reads with x + y * width.
                int slotIndex = x + y * GRID_SIZE;
                int slotX = GRID_X + x * SLOT_PITCH;
                int slotY = GRID_Y + y * SLOT_PITCH;
                this.m_38897_(new Slot(this.craftSlots, slotIndex, slotX, slotY));
            }
        }

        // Added right after the 25 grid slots, so it lands at RESULT_SLOT_INDEX. Taking from it
        // consumes items from craftSlots.
        this.m_38897_(new Crafting5x5ResultSlot(this.player, this.craftSlots, this.resultSlots, 0, RESULT_X, RESULT_Y));

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // col + row * 9 + 9 skips inventory indices 0 to 8, which the hotbar loop below
                // uses. For example, row 2, col 8 is 8 + 18 + 9 = 35.
                this.m_38897_(new Slot(
                        playerInventory,
                        col + row * 9 + 9,
                        PLAYER_INV_X + col * SLOT_PITCH,
                        PLAYER_INV_Y + row * SLOT_PITCH
                ));
            }
        }

        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, PLAYER_INV_X + col * SLOT_PITCH, PLAYER_HOTBAR_Y));
        }
    }

    @Override
    public void m_6199_(Container container) {
        this.access.m_39292_((level, pos) -> updateResult(level));
    }

    private void updateResult(Level level) {
        // Does nothing when f_46443_ is true. Otherwise it recomputes the result slot and calls
        // m_38946_ after writing it.
        if (level.f_46443_) {
            return;
        }

        Optional<Crafting5x5Recipe> match = level.m_7465_()
                .m_44015_(ModRecipes.CRAFTING_5X5.get(), this.craftSlots, level);

        // When no recipe matches, the result slot is set to empty, which clears any result left
        // from an earlier grid.
        ItemStack output = match.map(r -> r.assemble(this.craftSlots, level.m_9598_()))
                .orElse(ItemStack.f_41583_);

        this.resultSlots.m_6836_(0, output);
        this.m_38946_();
    }

    @Override
    public boolean m_6875_(Player player) {
        // Uses the shared distance and block check against CRAFTING_TABLE_5X5 at the access
        // position.
        return AbstractContainerMenu.m_38889_(this.access, player, ModBlocks.CRAFTING_TABLE_5X5.get());
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Grid items are handed back after the superclass close has run, inside the level access
        // callback.
        this.access.m_39292_((level, pos) -> this.clearContainer(player, level, this.craftSlots));
    }

    private void clearContainer(Player player, Level level, Container container) {
        // When m_6084_ is false for the player, the grid items are dropped at the player's position.
        if (!player.m_6084_()) {
            for (int i = 0; i < container.m_6643_(); ++i) {
                player.m_36176_(container.m_8020_(i), false);
            }
            return;
        }
        // For a player that m_6084_ reports as true, each non-empty grid stack is passed to
        // m_150079_ on the player's inventory.
        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                player.m_150109_().m_150079_(stack);
            }
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack copy = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot == null || !slot.m_6657_()) {
            return copy;
        }

        ItemStack stackInSlot = slot.m_7993_();
        copy = stackInSlot.m_41777_();

        if (index == RESULT_SLOT_INDEX) {
            // The true flag makes the move start from the last player slot.
            if (!this.m_38903_(stackInSlot, PLAYER_INV_START, PLAYER_INV_END, true)) {
                return ItemStack.f_41583_;
            }
            // Gets both the reduced stack and the pre-move copy, so the slot can see how much was
            // taken.
            slot.m_40234_(stackInSlot, copy);
        } else if (index < RESULT_SLOT_INDEX) {
            if (!this.m_38903_(stackInSlot, PLAYER_INV_START, PLAYER_INV_END, false)) {
                return ItemStack.f_41583_;
            }
        } else {
            if (index >= PLAYER_INV_END) {
                return ItemStack.f_41583_;
            }
            // Player stacks only go into grid slots 0 to 24. The end index RESULT_SLOT_INDEX is
            // exclusive, so the result slot is never a target.
            if (!this.m_38903_(stackInSlot, 0, RESULT_SLOT_INDEX, false)) {
                return ItemStack.f_41583_;
            }
        }

        if (stackInSlot.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        // An unchanged count means no item moved, so an empty stack is returned instead of the
        // copy.
        if (stackInSlot.m_41613_() == copy.m_41613_()) {
            return ItemStack.f_41583_;
        }

        // On the result slot this calls Crafting5x5ResultSlot.m_142406_, which consumes one item
        // from each occupied grid cell.
        slot.m_142406_(player, stackInSlot);
        return copy;
    }
}
