// Stand-in for Minecraft's Ingredient: a set of items; EMPTY matches only empty stacks.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);

    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) { this.items = items; }

    @Override
    public boolean test(ItemStack stack) {
        // A null stack gets no check here and throws, while Minecraft's test returns false for
        // null.
        if (items.length == 0) {
            return stack.m_41619_();
        }
        for (ItemStack item : items) {
            if (item.getItem() == stack.getItem()) return true;
        }
        return false;
    }

    public boolean m_43947_() { return items.length == 0; }

    public ItemStack[] m_43908_() { return items; }

    /** {"item": id} or a list of them; an unknown id throws. */
    public static Ingredient m_43917_(JsonElement json) {
        List<ItemStack> stacks = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            // Only item ids are read, so a {"tag": id} entry, which Minecraft accepts, throws
            // here.
            String id = GsonHelper.m_13906_(GsonHelper.convertToJsonObject(element, "item"), "item");
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (item == null) {
                throw new JsonSyntaxException("Unknown item '" + id + "'");
            }
            stacks.add(new ItemStack(item));
        }
        return stacks.isEmpty() ? f_43901_ : new Ingredient(stacks.toArray(new ItemStack[0]));
    }

    public void m_43923_(FriendlyByteBuf buffer) {
        buffer.m_130130_(items.length);
        for (ItemStack item : items) {
            buffer.m_130055_(item);
        }
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        ItemStack[] items = new ItemStack[buffer.m_130242_()];
        for (int i = 0; i < items.length; i++) {
            items[i] = buffer.m_130267_();
        }
        return items.length == 0 ? f_43901_ : new Ingredient(items);
    }
}
