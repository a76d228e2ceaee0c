// Stand-in for Minecraft's Inventory: 36 main slots (hotbar 0-8), 4 armour, 1 off-hand; 41 in all.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    @Override
    public int m_6643_() { return 41; }

    private List<ItemStack> listOf(int slot) {
        return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
    }

    private int indexOf(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }

    @Override
    public ItemStack m_8020_(int slot) { return listOf(slot).get(indexOf(slot)); }

    @Override
    public void m_6836_(int slot, ItemStack stack) { listOf(slot).set(indexOf(slot), stack); }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack taken = m_8020_(slot).split(amount);
        if (m_8020_(slot).m_41619_()) m_6836_(slot, ItemStack.f_41583_);
        return taken;
    }

    /** Merges into like stacks, then empty main slots; the stack shrinks by what was taken. */
    public boolean m_36054_(ItemStack stack) {
        Slot.mergeInto(stack, IntStream.range(0, f_35974_.size()).mapToObj(i -> new Slot(this, i, 0, 0)).toList());
        return stack.m_41619_();
    }

    /** Adds the stack; what does not fit is dropped into the level. */
    public void m_150079_(ItemStack stack) {
        if (!m_36054_(stack)) {
            f_35978_.m_36176_(stack, false);
        }
    }
}
