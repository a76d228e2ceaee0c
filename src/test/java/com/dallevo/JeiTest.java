/*
 * Runs the JEI plug-in through Example.runJei twice. Without a client level it registers no
 * recipes. With a client level holding the generated pack's recipes, it yields one crafting_5x5
 * category with two recipes, the table as catalyst, the first recipe's 26 laid-out slots, and a
 * transfer handler for the 5x5 menu.
 */
package com.dallevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.dallevo.client.jei.DallevoJeiPlugin;
import com.dallevo.example.Example;

import org.junit.jupiter.api.Test;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.library.StandInJei;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;

/** JEI calls the plug-in with a client level holding two crafting_5x5 recipes. */
class JeiTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void job12PluginRegistersCategoryRecipesCatalystAndTransfer() throws Exception {
        // Until a client level is set below, the plug-in finds no recipes to register.
        TestHost.load(null, null);
        assertTrue(Example.runJei(new DallevoJeiPlugin()).recipes.isEmpty(), "no client level");

        Minecraft.m_91087_().f_91073_ = new ClientLevel(TestHost.fixed(0, 0));
        Minecraft.m_91087_().f_91073_.setRecipeManager(Example.loadRecipes(Example.findPack()));
        StandInJei jei = Example.runJei(new DallevoJeiPlugin());

        // Only one category is registered, so index 0 is the 5x5 one.
        IRecipeCategory<Crafting5x5Recipe> category = (IRecipeCategory<Crafting5x5Recipe>) jei.categories.get(0);
        assertEquals(1, jei.categories.size());
        assertEquals(new ResourceLocation("dallevo:crafting_5x5"), category.getRecipeType().getUid());
        assertEquals("block.dallevo.crafting_table_5x5", category.getTitle().getString());
        // The background is a 174 by 99 area of the table's GUI texture, starting at 16, 12.
        assertEquals(new StandInJei.Drawable(new ResourceLocation("dallevo:textures/gui/container/crafting_table_5x5.png"), 16, 12, 174, 99, null),
                category.getBackground());
        assertSame(ModBlocks.CRAFTING_TABLE_5X5_ITEM.get(), ((StandInJei.Drawable) category.getIcon()).item().getItem());
        List<Crafting5x5Recipe> recipes = (List<Crafting5x5Recipe>) jei.recipes.get(category.getRecipeType());
        assertEquals(2, recipes.size());
        assertEquals("1 dallevo:crafting_table_5x5", jei.catalysts.get(category.getRecipeType()).toString().replaceAll("[\\[\\]]", ""));

        // The first 26 slot layouts belong to the first recipe: 25 inputs, then the output.
        List<StandInJei.SlotLayout> slots = jei.slots.subList(0, 26);
        // Slot 13 is column 3, row 2 (13 = 3 + 5 * 2), so it sits at x 5 + 18 * 3 = 59 and y 5 +
        // 18 * 2 = 41, with 18 pixels per cell.
        assertEquals(List.of(RecipeIngredientRole.INPUT, 5 + 18 * 3, 5 + 18 * 2), List.of(slots.get(13).role(), slots.get(13).x(), slots.get(13).y()));
        assertEquals(List.of(recipes.get(0).m_7527_().get(13).m_43908_()), slots.get(13).ingredients());
        // The output is at 144, 41, level with the grid's middle row.
        assertEquals(List.of(RecipeIngredientRole.OUTPUT, 144, 41), List.of(slots.get(25).role(), slots.get(25).x(), slots.get(25).y()));
        assertEquals(List.of(recipes.get(0).m_8043_(null)), slots.get(25).ingredients());

        IRecipeTransferInfo info = jei.transferInfos.get(0);
        Crafting5x5Menu menu = new Crafting5x5Menu(1, new Player(new ServerLevel(TestHost.fixed(0, 0))).m_150109_());
        Crafting5x5Recipe small = new Crafting5x5Recipe.Serializer().m_6729_(new ResourceLocation("dallevo:small"), com.google.gson.JsonParser.parseString(
                "{\"pattern\":[\"AAA\",\"AAA\"],\"key\":{\"A\":{\"item\":\"minecraft:bone\"}},\"result\":{\"item\":\"minecraft:book\"}}").getAsJsonObject());
        // A 3 by 2 recipe maps to the grid's top-left cells: row 0 gives 0, 1, 2, and row 1, five
        // cells further on, gives 5, 6, 7.
        assertEquals(List.of(0, 1, 2, 5, 6, 7), ((List<Slot>) info.getRecipeSlots(menu, small)).stream().map(s -> s.f_40219_).toList());
        List<Slot> inventory = info.getInventorySlots(menu, small);
        // The 36 inventory slots run from menu index 26 to 61, right after the result slot.
        assertEquals(List.of(36, 26, 61), List.of(inventory.size(), inventory.get(0).f_40219_, inventory.get(35).f_40219_));
        // The handler is tied to the mod's 5x5 menu type.
        assertSame(ModMenuTypes.CRAFTING_5X5.get(), ((java.util.Optional<?>) info.getMenuType()).get());
    }
}
