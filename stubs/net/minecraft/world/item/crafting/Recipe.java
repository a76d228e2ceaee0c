// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);

    ItemStack m_5874_(C container, RegistryAccess registryAccess);

    boolean m_8004_(int width, int height);

    ItemStack m_8043_(RegistryAccess registryAccess);

    /** Each cell's crafting remainder. */
    default NonNullList<ItemStack> m_7457_(C container) {
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < remaining.size(); i++) {
            Item remainder = container.m_8020_(i).getItem().getCraftingRemainingItem();
            if (remainder != null) {
                remaining.set(i, new ItemStack(remainder));
            }
        }
        return remaining;
    }

    default NonNullList<Ingredient> m_7527_() { return NonNullList.create(); }

    default String m_6076_() { return ""; }

    /**
     * Gives an empty stack, while Minecraft's default toast symbol is a crafting table.
     */
    default ItemStack m_8042_() { return ItemStack.f_41583_; }

    ResourceLocation m_6423_();

    RecipeSerializer<?> m_7707_();

    RecipeType<?> m_6671_();

    /**
     * Fixed at false, while Minecraft's default is true when there are no ingredients or any
     * ingredient has no items.
     */
    default boolean m_142505_() { return false; }
}
