// Stand-in for Minecraft's ItemStack: an item, a count (at most 64) and enchantments in order.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    private int count;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() { return m_41619_() ? Items.f_41852_ : item; }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.enchantments = new LinkedHashMap<>(enchantments);
        return copy;
    }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41769_(int amount) { count += amount; }

    public void shrink(int amount) { count -= amount; }

    public ItemStack split(int amount) {
        ItemStack part = m_41777_();
        if (part.m_41619_()) return part;
        part.count = Math.min(amount, count);
        shrink(part.count);
        return part;
    }

    /**
     * Always 64 here, unlike Minecraft, which takes the limit from the item.
     */
    public int getMaxStackSize() { return 64; }

    public boolean m_41793_() { return !enchantments.isEmpty(); }

    /**
     * Gives the live map, so edits change the stack, unlike Minecraft, which builds a new map each
     * call.
     */
    public Map<Enchantment, Integer> getEnchantments() { return enchantments; }

    public void setEnchantments(Map<Enchantment, Integer> enchantments) { this.enchantments = new LinkedHashMap<>(enchantments); }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.enchantments.equals(b.enchantments);
    }

    @Override
    public String toString() { return m_41613_() + " " + net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(getItem()); }
}
