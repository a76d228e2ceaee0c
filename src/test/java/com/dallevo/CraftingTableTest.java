/*
 * Opens the 5x5 table the way a player's use of the block does, then drives the resulting menu.
 * The tests craft a two-diamond-and-lava star recipe anywhere in the grid and mirrored, take the
 * result, shift-click between result, grid and inventory, close the menu, and draw the screen. A
 * fresh server level, player and menu are built before each test from the block placed at POS. The
 * recipe manager, host load and client player are set up once for the class. Grid cells are
 * addressed by column and row through put.
 */
package com.dallevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.dallevo.client.Crafting5x5Screen;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/** The 5x5 table opened from the block's use, with a recipe loaded from JSON as the host loads it. */
class CraftingTableTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Shared by every test; it is filled once in load and handed to each new level.
     */
    static RecipeManager recipes = new RecipeManager();
    ServerLevel level;
    ServerPlayer player;
    Crafting5x5Menu menu;

    @BeforeAll
    static void load() throws Exception {
        TestHost.load(null, null);
        Path pack = Files.createTempDirectory("pack");
        Files.createDirectories(pack.resolve("data/dallevo/recipes"));
        // The pattern is two rows, "DL" over "D ": diamonds at column 0 rows 0 and 1, and a lava
        // bucket at column 1 row 0.
        Files.writeString(pack.resolve("data/dallevo/recipes/star.json"), "{\"type\":\"dallevo:crafting_5x5\",\"pattern\":[\"DL\",\"D \"],"
                + "\"key\":{\"D\":{\"item\":\"minecraft:diamond\"},\"L\":{\"item\":\"minecraft:lava_bucket\"}},\"result\":{\"item\":\"minecraft:nether_star\"}}");
        // Recipes are read from a directory pack, as the host reads them, rather than built in
        // code.
        recipes.load(new PathPackResources("test", pack, true));
        // The client player is needed by job9, which compares its container menu with the screen's
        // menu.
        Minecraft.m_91087_().player = new Player(new ClientLevel(TestHost.fixed(0, 0)));
    }

    @BeforeEach
    void open() {
        // A new level each time keeps blocks, entities and inventory contents from one test out of
        // the next.
        level = new ServerLevel(TestHost.fixed(0, 0));
        level.setRecipeManager(recipes);
        level.setBlock(POS, ModBlocks.CRAFTING_TABLE_5X5.get().m_49966_());
        player = new ServerPlayer(level);
        player.setPos(0.5, 65, 0.5);
        // Using the table on the server must return CONSUME and leave the new menu as the player's
        // container menu, which the cast below relies on.
        InteractionResult result = ModBlocks.CRAFTING_TABLE_5X5.get().m_6227_(level.getBlockState(POS), level, POS, player, InteractionHand.MAIN_HAND, null);
        assertEquals(InteractionResult.CONSUME, result);
        menu = (Crafting5x5Menu) player.containerMenu;
    }

    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    /**
     * Cells run left to right, then top to bottom, five per row: put(2, 3) reaches cell 2 + 15 =
     * 17, and put(4, 1) reaches cell 9.
     */
    void put(int x, int y, Item item, int count) {
        menu.m_38853_(x + 5 * y).m_5852_(new ItemStack(item, count));
    }

    @Test
    void job9UseOpensTheMenuOnTheServerAndItsScreenOnTheClient() {
        // 62 slots: 25 grid cells, the result at 25, and 36 inventory slots from 26 to 61.
        assertEquals(62, menu.f_38839_.size());
        Crafting5x5Screen screen = (Crafting5x5Screen) Minecraft.m_91087_().screen;
        assertEquals("block.dallevo.crafting_table_5x5", screen.getTitle().getString());
        assertSame(Minecraft.m_91087_().player.containerMenu, screen.getMenu());

        Level client = new ClientLevel(TestHost.fixed(0, 0));
        Player clientPlayer = new Player(client);
        // On the client the use returns SUCCESS without opening anything, so the client player's
        // menu stays null.
        assertEquals(InteractionResult.SUCCESS, ModBlocks.CRAFTING_TABLE_5X5.get().m_6227_(null, client, POS, clientPlayer, InteractionHand.MAIN_HAND, null));
        assertNull(clientPlayer.containerMenu);
    }

    @Test
    void job10CraftAtAnyPlaceAndMirroredTakingUsesOneOfEachCell() {
        Slot result = menu.m_38853_(25);
        // The pattern is shifted to start at column 1, row 3, so lava goes in cell 17 and diamonds
        // in cells 16 and 21; with only two of the three cells filled, the result stays empty.
        put(2, 3, Items.LAVA_BUCKET, 1);
        put(1, 3, item("diamond"), 3);
        assertTrue(result.m_7993_().m_41619_());
        put(1, 4, item("diamond"), 1);
        assertEquals("1 minecraft:nether_star", result.m_7993_().toString());
        // Clearing cells 16, 17 and 21 empties the grid. The next layout puts diamonds at 4 and 9
        // and lava at 3, which is the pattern flipped left to right at the top right corner.
        for (int cell : new int[] {16, 17, 21}) menu.m_38853_(cell).m_5852_(ItemStack.f_41583_);
        put(4, 0, item("diamond"), 2);
        put(3, 0, Items.LAVA_BUCKET, 1);
        put(4, 1, item("diamond"), 1);
        assertEquals("1 minecraft:nether_star", result.m_7993_().toString(), "mirrored");

        // Taking one star uses one item from each filled cell: the 2 diamonds at cell 4 drop to 1,
        // the lava bucket at 3 leaves an empty bucket, and the single diamond at 9 is gone. With
        // the pattern broken, the result empties.
        ItemStack taken = result.remove(1);
        result.m_142406_(player, taken);
        assertEquals("1 minecraft:diamond", menu.m_38853_(4).m_7993_().toString());
        assertEquals("1 minecraft:bucket", menu.m_38853_(3).m_7993_().toString());
        assertTrue(menu.m_38853_(9).m_7993_().m_41619_());
        assertTrue(result.m_7993_().m_41619_());
    }

    @Test
    void job10ShiftClickMovesBetweenResultGridAndInventory() {
        put(0, 0, item("diamond"), 1);
        put(1, 0, Items.LAVA_BUCKET, 1);
        put(0, 1, item("diamond"), 1);
        // Shift-clicking the result returns the crafted star and puts it at inventory index 8; the
        // diamonds are used up, and the bucket stays in cell 1.
        assertEquals("1 minecraft:nether_star", menu.m_7648_(player, 25).toString());
        assertEquals("1 minecraft:nether_star", player.m_150109_().f_35974_.get(8).toString());
        assertEquals("1 minecraft:bucket", menu.m_38853_(1).m_7993_().toString());
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_() && menu.m_38853_(25).m_7993_().m_41619_());

        // A shift-click on grid cell 1 sends the bucket to inventory index 9.
        menu.m_7648_(player, 1);
        assertEquals("1 minecraft:bucket", player.m_150109_().f_35974_.get(9).toString());
        player.m_150109_().f_35974_.set(20, new ItemStack(Items.f_42500_, 5));
        // Menu slot 37 shows inventory index 20, so shift-clicking it moves the five bones into
        // grid cell 0; bones alone match no recipe, so the result stays empty.
        menu.m_7648_(player, 37);
        assertEquals("5 minecraft:bone", menu.m_38853_(0).m_7993_().toString());
        assertTrue(player.m_150109_().f_35974_.get(20).m_41619_());
        assertTrue(menu.m_38853_(25).m_7993_().m_41619_());
    }

    @Test
    void job10ClosingHandsTheGridBackAndValidityNeedsTheBlockNearby() {
        put(2, 2, Items.f_42500_, 7);
        // Closing the menu returns the seven bones from cell 12 to the player's inventory at index
        // 0.
        menu.m_6877_(player);
        assertEquals("7 minecraft:bone", player.m_150109_().f_35974_.get(0).toString());

        assertTrue(menu.m_6875_(player));
        // At z 8.6 the player is about 8.1 blocks from the table along z, and the menu is no
        // longer valid; once the player is back beside it, replacing the table with stone also
        // makes it invalid.
        player.setPos(0.5, 65, 8.6);
        assertFalse(menu.m_6875_(player));
        player.setPos(0.5, 65, 0.5);
        level.setBlock(POS, Blocks.STONE.m_49966_());
        assertFalse(menu.m_6875_(player));

        put(1, 1, Items.f_42500_, 3);
        // With the player discarded, closing cannot hand back the three bones from cell 6, so they
        // end up in the level as its only item entity.
        player.discard();
        menu.m_6877_(player);
        assertEquals("[3 minecraft:bone]", level.getEntities().stream().map(e -> ((ItemEntity) e).getItem().toString()).toList().toString());
    }

    @Test
    void job11ScreenDrawsItsTextureCentred() {
        Crafting5x5Screen screen = (Crafting5x5Screen) Minecraft.m_91087_().screen;
        screen.init(400, 300);
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        assertEquals(new GuiGraphics.Blit(new ResourceLocation("dallevo:textures/gui/container/crafting_table_5x5.png"),
                102, 49, 0, 0, 196, 202, true), graphics.blits.get(0));
        assertEquals(1, graphics.blits.size());
    }
}
