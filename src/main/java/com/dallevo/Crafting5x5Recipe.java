/*
 * Defines a shaped crafting recipe of up to 5x5 cells, together with its JSON and network
 * serializer. The Serializer turns a pattern of equal-length rows and a one-character key into a
 * row-major ingredient list of width * height cells, in which a space always means an empty cell.
 * When Crafting5x5Menu asks the recipe manager for a match, m_5818_ runs matches, which slides the
 * pattern over every offset in the grid, both as written and mirrored. assemble then returns a
 * copy of the result. The network write and read handle width, height, group, each ingredient and
 * the result, in that order.
 */
package com.dallevo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Crafting5x5Recipe implements CraftingRecipe {

    /**
     * Ties the size limit to the menu's grid, so the serializer rejects patterns wider or taller
     * than 5.
     */
    public static final int MAX_SIZE = Crafting5x5Menu.GRID_SIZE;

    private final ResourceLocation id;
    private final String group;
    private final int width;
    private final int height;
    /**
     * A row-major list of width * height entries, in which the empty ingredient marks a blank
     * cell.
     */
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    public Crafting5x5Recipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.id = id;
        this.group = group;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.CRAFTING_5X5_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipes.CRAFTING_5X5.get();
    }

    @Override
    public String m_6076_() {
        return this.group;
    }

    @Override
    public CraftingBookCategory m_245232_() {
        return CraftingBookCategory.MISC;
    }

    @Override
    public ItemStack m_8042_() {
        return new ItemStack(ModBlocks.CRAFTING_TABLE_5X5_ITEM.get());
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.ingredients;
    }

    @Override
    public boolean m_142505_() {
        // Returns true at the first cell that m_43947_ reports as non-empty but that lists zero
        // item stacks. A list made only of blank cells falls through to the isEmpty check and
        // returns false.
        for (Ingredient ingredient : this.ingredients) {
            // Blank cells hold the empty ingredient; only a filled cell with no items is incomplete.
            if (!ingredient.m_43947_() && ingredient.m_43908_().length == 0) {
                return true;
            }
        }
        return this.ingredients.isEmpty();
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts any grid at least as large as the pattern. For example, a 3x2 pattern fits a 5x5
        // grid but not a 2x2 grid.
        return width >= this.width && height >= this.height;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // Returns the stored stack itself. assemble is the path that hands out a copy.
        return this.result;
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        // The copy keeps the crafted stack from sharing state with the stored result.
        return this.result.m_41777_();
    }

    public boolean matches(CraftingContainer container, Level level) {
        // Try every position of the pattern inside the grid, both as written and mirrored.
        for (int x = 0; x <= container.m_39347_() - this.width; ++x) {
            for (int y = 0; y <= container.m_39346_() - this.height; ++y) {
                if (matchesAt(container, x, y, false) || matchesAt(container, x, y, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesAt(CraftingContainer container, int offsetX, int offsetY, boolean mirrored) {
        // Every grid cell is checked, not only the pattern area. Cells outside the pattern get the
        // empty ingredient, so any item outside the pattern makes the match fail.
        for (int x = 0; x < container.m_39347_(); ++x) {
            for (int y = 0; y < container.m_39346_(); ++y) {
                int cx = x - offsetX;
                int cy = y - offsetY;
                Ingredient ingredient = Ingredient.f_43901_;
                if (cx >= 0 && cy >= 0 && cx < this.width && cy < this.height) {
                    if (mirrored) {
                        // Mirroring flips the column inside the pattern. In a 3-wide pattern,
                        // cx=0, cy=1 reads index 3 - 1 - 0 + 1*3 = 5, the last cell of row 1.
                        ingredient = this.ingredients.get(this.width - 1 - cx + cy * this.width);
                    } else {
                        ingredient = this.ingredients.get(cx + cy * this.width);
                    }
                }
                // Uses the container width as the row stride, which matches the row-major slot
                // order of the menu.
                if (!ingredient.test(container.m_8020_(x + y * container.m_39347_()))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        return assemble(container, registryAccess);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return matches(container, level);
    }

    public static class Serializer implements RecipeSerializer<Crafting5x5Recipe> {

        @Override
        public Crafting5x5Recipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = GsonHelper.m_13851_(json, "group", "");
            JsonArray patternArray = GsonHelper.m_13933_(json, "pattern");

            int height = patternArray.size();
            // An empty pattern, or one with more than 5 rows, is rejected before any row is read.
            if (height == 0 || height > MAX_SIZE) {
                throw new JsonSyntaxException("dallevo:crafting_5x5 '" + id + "': 'pattern' precisa ter entre 1 e " + MAX_SIZE + " linhas.");
            }

            String[] rows = new String[height];
            // -1 means no row has been seen yet, and the first row fixes the width that every
            // later row must match. Zero-length rows pass these checks and give an empty
            // ingredient list, which m_142505_ then reports as incomplete.
            int width = -1;
            for (int i = 0; i < height; ++i) {
                String row = GsonHelper.m_13805_(patternArray.get(i), "pattern[" + i + "]");
                if (row.length() > MAX_SIZE) {
                    throw new JsonSyntaxException("dallevo:crafting_5x5 '" + id + "': cada linha de 'pattern' pode ter no m\u00c3\u00a1ximo " + MAX_SIZE + " colunas.");
                }
                if (width == -1) {
                    width = row.length();
                } else if (width != row.length()) {
                    throw new JsonSyntaxException("dallevo:crafting_5x5 '" + id + "': todas as linhas de 'pattern' precisam ter o mesmo tamanho.");
                }
                rows[i] = row;
            }

            JsonObject keyObject = GsonHelper.m_13930_(json, "key");
            Map<Character, Ingredient> keyMap = new HashMap<>();
            // Space is mapped to the empty ingredient in advance, and the check below stops the
            // key from redefining it.
            keyMap.put(' ', Ingredient.f_43901_);

            for (Map.Entry<String, JsonElement> entry : keyObject.entrySet()) {
                if (entry.getKey().length() != 1) {
                    throw new JsonSyntaxException("dallevo:crafting_5x5 '" + id + "': chaves em 'key' precisam ter 1 caractere s\u00c3\u00b3 (encontrado '" + entry.getKey() + "').");
                }
                if (entry.getKey().equals(" ")) {
                    throw new JsonSyntaxException("dallevo:crafting_5x5 '" + id + "': espa\u00c3\u00a7o em branco n\u00c3\u00a3o pode ser usado como chave em 'key' (\u00c3\u00a9 reservado para slot vazio).");
                }
                // Key entries that the pattern never uses are accepted and simply left unused.
                keyMap.put(entry.getKey().charAt(0), Ingredient.m_43917_(entry.getValue()));
            }

            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            for (int y = 0; y < height; ++y) {
                String row = rows[y];
                for (int x = 0; x < width; ++x) {
                    char symbol = row.charAt(x);
                    Ingredient ingredient = keyMap.get(symbol);
                    // A symbol missing from keyMap rejects the whole recipe instead of being
                    // treated as a blank cell.
                    if (ingredient == null) {
                        throw new JsonSyntaxException("dallevo:crafting_5x5 '" + id + "': s\u00c3\u00admbolo '" + symbol + "' usado em 'pattern' mas n\u00c3\u00a3o definido em 'key'.");
                    }
                    ingredients.set(x + y * width, ingredient);
                }
            }

            JsonObject resultObject = GsonHelper.m_13930_(json, "result");
            String itemId = GsonHelper.m_13906_(resultObject, "item");
            // The count defaults to 1 when it is absent.
            int count = GsonHelper.m_13824_(resultObject, "count", 1);

            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
            // Items.f_41852_ counts as an unknown result, the same as null.
            if (item == null || item == Items.f_41852_) {
                throw new JsonSyntaxException("dallevo:crafting_5x5 '" + id + "': item de resultado desconhecido '" + itemId + "'.");
            }
            ItemStack result = new ItemStack(item, count);

            return new Crafting5x5Recipe(id, group, width, height, ingredients, result);
        }

        @Override
        public Crafting5x5Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            // Reads in exactly the order m_6178_ writes: width, height, group, width * height
            // ingredients, then the result. Changing one side without the other misaligns the
            // buffer.
            int width = buffer.m_130242_();
            int height = buffer.m_130242_();
            String group = buffer.m_130277_();
            // The list is sized from the two values just read, so the loop reads exactly width *
            // height ingredients.
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            for (int i = 0; i < ingredients.size(); ++i) {
                ingredients.set(i, Ingredient.m_43940_(buffer));
            }
            ItemStack result = buffer.m_130267_();
            return new Crafting5x5Recipe(id, group, width, height, ingredients, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, Crafting5x5Recipe recipe) {
            buffer.m_130130_(recipe.width);
            buffer.m_130130_(recipe.height);
            buffer.m_130070_(recipe.group);
            for (Ingredient ingredient : recipe.ingredients) {
                ingredient.m_43923_(buffer);
            }
            buffer.m_130055_(recipe.result);
        }
    }
}
