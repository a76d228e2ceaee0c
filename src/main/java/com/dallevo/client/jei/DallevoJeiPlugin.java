/*
 * Connects the 5x5 crafting recipes to JEI through one shared recipe type. That type links the
 * category, the recipes read from the client level, the crafting table catalyst and the transfer
 * handler. The category draws each recipe over a crop of the crafting table texture, with input
 * slots where the menu puts its grid. The transfer info maps a recipe's cells to menu slots so JEI
 * can fill the grid from the player's inventory.
 */
package com.dallevo.client.jei;

import com.dallevo.Crafting5x5Menu;
import com.dallevo.Crafting5x5Recipe;
import com.dallevo.ModBlocks;
import com.dallevo.ModMenuTypes;
import com.dallevo.ModRecipes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

@JeiPlugin
public class DallevoJeiPlugin implements IModPlugin {
    private static final ResourceLocation PLUGIN_ID = new ResourceLocation("dallevo", "jei_plugin");

    /**
     * This one key ties the category, the registered recipes, the catalyst and the transfer info
     * together, so all four must use it.
     */
    public static final RecipeType<Crafting5x5Recipe> CRAFTING_5X5_JEI_TYPE =
            RecipeType.create("dallevo", "crafting_5x5", Crafting5x5Recipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new Crafting5x5Category(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // With no client level there is nowhere to read recipes from, so nothing is registered and
        // JEI shows an empty category.
        if (level == null) return;

        List<Crafting5x5Recipe> recipes = level.m_7465_()
                .m_44013_(ModRecipes.CRAFTING_5X5.get());

        registration.addRecipes(CRAFTING_5X5_JEI_TYPE, recipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Shows the 5x5 crafting table item as the block that makes this category's recipes.
        registration.addRecipeCatalyst(
                new ItemStack(ModBlocks.CRAFTING_TABLE_5X5_ITEM.get()),
                CRAFTING_5X5_JEI_TYPE
        );
    }


@Override
public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
    registration.addRecipeTransferHandler(new Crafting5x5TransferInfo());
}

/**
 * Accepts only recipes that fit the grid, and reads slots by menu index, with grid cells counted
 * from index 0 and the player inventory as a separate index range.
 */
private static class Crafting5x5TransferInfo
        implements IRecipeTransferInfo<Crafting5x5Menu, Crafting5x5Recipe> {

    @Override
    public Class<Crafting5x5Menu> getContainerClass() {
        return Crafting5x5Menu.class;
    }


    @Override
    public Optional<MenuType<Crafting5x5Menu>> getMenuType() {
        return Optional.of(ModMenuTypes.CRAFTING_5X5.get());
    }

    @Override
    public RecipeType<Crafting5x5Recipe> getRecipeType() {
        return CRAFTING_5X5_JEI_TYPE;
    }

    @Override
    public boolean canHandle(Crafting5x5Menu container, Crafting5x5Recipe recipe) {
        // Any recipe wider or taller than GRID_SIZE is refused, because its cells would fall
        // outside the grid.
        return recipe.getWidth() <= Crafting5x5Menu.GRID_SIZE && recipe.getHeight() <= Crafting5x5Menu.GRID_SIZE;
    }

    @Override
    public List<Slot> getRecipeSlots(Crafting5x5Menu container, Crafting5x5Recipe recipe) {
        // Return the crafting input slots covered by the recipe, in grid order.
        List<Slot> result = new ArrayList<>();
        for (int y = 0; y < recipe.getHeight(); y++) {
            for (int x = 0; x < recipe.getWidth(); x++) {
                // Rows step by GRID_SIZE, not by the recipe width, so a small recipe fills the
                // grid's top-left corner; with a GRID_SIZE of 5, cell (1, 1) of a 2-wide recipe is
                // menu slot 6.
                int menuIndex = x + y * Crafting5x5Menu.GRID_SIZE;
                result.add(container.m_38853_(menuIndex));
            }
        }
        return result;
    }

    @Override
    public List<Slot> getInventorySlots(Crafting5x5Menu container, Crafting5x5Recipe recipe) {
        // Player inventory slots start after the 25 crafting slots + result slot (index 25).
        List<Slot> result = new ArrayList<>();
        // PLAYER_INV_START is included and PLAYER_INV_END is left out, so JEI takes ingredients
        // only from that range.
        for (int i = Crafting5x5Menu.PLAYER_INV_START; i < Crafting5x5Menu.PLAYER_INV_END; i++) {
            result.add(container.m_38853_(i));
        }
        return result;
    }
}

    // -------------------------
    // Recipe Category
    // -------------------------
    private static class Crafting5x5Category implements IRecipeCategory<Crafting5x5Recipe> {

        /**
         * This is the same texture the screen draws, so the slot offsets below line up with the
         * menu's layout.
         */
        private static final ResourceLocation TEXTURE = new ResourceLocation("dallevo", "textures/gui/container/crafting_table_5x5.png");

        // Crop rectangle (strip wood/rim)
        private static final int CROP_X = 16;
        private static final int CROP_Y = 12;
        private static final int CROP_W = 174; // (196-16-6)
        private static final int CROP_H = 99; // (202-12-91)

        private final IDrawable background;
        private final IDrawable icon;

        /**
         * Both drawables are built once here and returned on every call.
         */
        Crafting5x5Category(IGuiHelper guiHelper) {
            this.background = guiHelper.createDrawable(
                    TEXTURE,
                    CROP_X, CROP_Y,
                    CROP_W, CROP_H
            );

            this.icon = guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.CRAFTING_TABLE_5X5_ITEM.get()));
        }

        @Override
        public RecipeType<Crafting5x5Recipe> getRecipeType() {
            return CRAFTING_5X5_JEI_TYPE;
        }

        @Override
        public Component getTitle() {
            return Component.m_237115_("block.dallevo.crafting_table_5x5");
        }

        @Override
        public IDrawable getBackground() {
            return background;
        }

        @Override
        public IDrawable getIcon() {
            return icon;
        }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, Crafting5x5Recipe recipe, IFocusGroup focuses) {
            var ingredients = recipe.m_7527_();
            int w = recipe.getWidth();
            int h = recipe.getHeight();

            // Inputs
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Recipe ingredients are stored row by row using the recipe's own width, so
                    // the list must hold at least w * h entries or get throws.
                    Ingredient ing = ingredients.get(x + y * w);

                    // Absolute texture position, as the menu places its grid slots.
                    int absX = Crafting5x5Menu.GRID_X + (x * Crafting5x5Menu.SLOT_PITCH);
                    int absY = Crafting5x5Menu.GRID_Y + (y * Crafting5x5Menu.SLOT_PITCH);

                    // Subtracting the crop origin moves texture coordinates into the cropped
                    // background; a texture x of 30 is drawn at 14.
                    int drawX = absX - CROP_X;
                    int drawY = absY - CROP_Y;

                    builder.addSlot(RecipeIngredientRole.INPUT, drawX, drawY)
                            .addIngredients(VanillaTypes.ITEM_STACK, itemsOf(ing));
                }
            }

            // --- Output slot (position within the cropped background) ---
            int resultDrawX = 144;
            // In texture coordinates this is (144 + 16, 41 + 12) = (160, 53).
            int resultDrawY = 41;

            builder.addSlot(RecipeIngredientRole.OUTPUT, resultDrawX, resultDrawY)
                    .addItemStack(recipe.m_8043_(null));
        }


        private static List<ItemStack> itemsOf(Ingredient ing) {
            List<ItemStack> list = new ArrayList<>();
            // Copies the stacks from m_43908_ into a new list for the slot; an empty array gives
            // an empty slot.
            list.addAll(Arrays.asList(ing.m_43908_()));
            return list;
        }
    }
}
