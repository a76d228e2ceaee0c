// Stand-in for Minecraft's Slot: one slot of a container, placed in a menu.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int slot;
    public final int f_40220_;
    public final int f_40221_;
    public int f_40219_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }

    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_6654_() { f_40218_.setChanged(); }

    public boolean mayPlace(ItemStack stack) { return true; }

    public ItemStack remove(int amount) { return f_40218_.m_7407_(slot, amount); }

    /**
     * Does nothing here, unlike Minecraft, which passes the count difference on to the
     * two-argument quick-craft hook that subclasses override.
     */
    public void m_40234_(ItemStack newStack, ItemStack oldStack) {
    }

    protected void m_5845_(ItemStack stack) {
    }

    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    /** Merges the stack into like stacks, then empty slots, in the order given; true when anything moved. */
    public static boolean mergeInto(ItemStack stack, List<Slot> slots) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < slots.size() && !stack.m_41619_(); n++) {
                Slot slot = slots.get(n);
                ItemStack held = slot.m_7993_();
                if (pass == 0 && !held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    int amount = Math.min(stack.m_41613_(), held.getMaxStackSize() - held.m_41613_());
                    if (amount > 0) {
                        held.m_41769_(amount);
                        stack.shrink(amount);
                        slot.m_6654_();
                        moved = true;
                    }
                } else if (pass == 1 && held.m_41619_() && slot.mayPlace(stack)) {
                    slot.m_5852_(stack.split(stack.getMaxStackSize()));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
