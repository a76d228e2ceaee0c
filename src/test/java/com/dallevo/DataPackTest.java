/*
 * Checks the data pack the mod generates from its config and the crafting_5x5 recipes loaded from
 * it. RECIPES holds four recipe lines passed to the host load as the recipes config. The pack is
 * found through Example.findPack, read back as files and JSON, then rebuilt after a new config and
 * a new mod instance. Further tests drive RecipeDefinitionParser line by line, the recipe
 * serializer from JSON, its rejected cases, and a network buffer round trip.
 */
package com.dallevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.dallevo.example.Example;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.fml.loading.FMLPaths;

/** The generated data pack and the 5x5 recipes the host loads from it. */
class DataPackTest {
    static final String RECIPES = "[recipes]\nrecipeDefinitions = [\"shapeless|minecraft:string|4|minecraft:white_wool,,minecraft:bone\", "
            + "\"shaped|minecraft:book|2|D-D,-D-|D=minecraft:diamond\", \"nonsense|x\", "
            + "\"shaped|minecraft:nether_star|1|-DOD-,DNTND,OTRTO,DNTND,-DOD-|D=minecraft:diamond_block;O=minecraft:obsidian;N=minecraft:netherite_ingot;T=minecraft:ghast_tear;R=minecraft:totem_of_undying\"]\n";
    static Path gameDir;

    @BeforeAll
    static void load() throws Exception {
        // The biome id is padded with spaces; the nether dimension file must still name it
        // trimmed.
        gameDir = TestHost.load("[worldgen]\nnetherBiomeOverride = \" minecraft:crimson_forest \"\nremoveSoulSandValley = true\n", RECIPES);
    }

    /**
     * Parses one pack file, given relative to the pack root, as a JSON object.
     */
    private static JsonObject read(Path root, String file) throws Exception {
        return JsonParser.parseString(Files.readString(root.resolve(file))).getAsJsonObject();
    }

    /**
     * Returns the relative paths of every regular file under root, sorted so that lists compare
     * regardless of walk order; the stream is closed after use.
     */
    private static List<String> files(Path root) throws Exception {
        try (Stream<Path> walk = Files.walk(root)) {
            return walk.filter(Files::isRegularFile).map(p -> root.relativize(p).toString()).sorted().toList();
        }
    }

    @Test
    void job7PackIsWrittenFromTheConfigAndOfferedAtTheTop() throws Exception {
        Path root = FMLPaths.CONFIGDIR.get().resolve("dallevo/generated_datapack");
        Files.createDirectories(root.resolve("data/dallevo/recipes"));
        // A stale recipe file is planted before the pack is found, and the listing below must not
        // contain it, so finding the pack removes files the config no longer produces.
        Files.writeString(root.resolve("data/dallevo/recipes/alt_recipe_9.json"), "{}");

        Pack pack = Example.findPack();
        assertEquals("dallevo_generated", pack.getId());
        assertEquals(Pack.Position.TOP, pack.getDefaultPosition());
        // Files are named after the line number, and alt_recipe_3 is absent because the nonsense
        // line is logged and skipped. The soul sand valley file is present because
        // removeSoulSandValley is true.
        assertEquals(List.of("data/dallevo/recipes/alt_recipe_1.json", "data/dallevo/recipes/alt_recipe_2.json",
                "data/dallevo/recipes/alt_recipe_4.json", "data/minecraft/dimension/the_nether.json",
                "data/minecraft/tags/worldgen/biome/has_structure/nether_fossil.json",
                "data/minecraft/worldgen/biome/soul_sand_valley.json", "pack.mcmeta"), files(root));
        assertEquals(15, read(root, "pack.mcmeta").getAsJsonObject("pack").get("pack_format").getAsInt());
        JsonObject shapeless = read(root, "data/dallevo/recipes/alt_recipe_1.json");
        assertEquals("minecraft:crafting_shapeless", shapeless.get("type").getAsString());
        // Two ingredients, not three: the empty entry between the commas is dropped.
        assertEquals(2, shapeless.getAsJsonArray("ingredients").size());
        assertEquals(4, shapeless.getAsJsonObject("result").get("count").getAsInt());
        JsonObject shaped = read(root, "data/dallevo/recipes/alt_recipe_2.json");
        assertEquals("minecraft:crafting_shaped", shaped.get("type").getAsString());
        // The - marks become spaces and the pattern stays 3 wide, so it is written as a vanilla
        // shaped recipe.
        assertEquals("[\"D D\",\" D \"]", shaped.get("pattern").toString());
        // The 5x5 line, being wider than 3, gets the mod's own type.
        assertEquals("dallevo:crafting_5x5", read(root, "data/dallevo/recipes/alt_recipe_4.json").get("type").getAsString());
        assertEquals("minecraft:crimson_forest", read(root, "data/minecraft/dimension/the_nether.json")
                .getAsJsonObject("generator").getAsJsonObject("biome_source").get("biome").getAsString());
        assertEquals("[\"minecraft:crimson_forest\"]", read(root, "data/minecraft/tags/worldgen/biome/has_structure/nether_fossil.json").get("values").toString());
        // The message is matched in the mod's own wording and names line number 3.
        assertTrue(TestHost.LOG.stream().anyMatch(l -> l.contains("linha 3: tipo desconhecido 'nonsense'")));

        // The second config turns off the biome removal, has no nether override and disables
        // recipes; a new mod instance reads it, and the next pack search leaves only pack.mcmeta.
        TestHost.writeConfigs(gameDir, "[worldgen]\nremoveSoulSandValley = false\n", "[recipes]\nrecipesEnabled = false\n");
        new DallevoMod();
        Example.findPack();
        assertEquals(List.of("pack.mcmeta"), files(root));
    }

    @Test
    void parserRules() {
        // Each null is a rejected line: a blank line, a line starting with # after spaces, a count
        // that is not a number, and a shaped line with no key part.
        assertNull(RecipeDefinitionParser.parseLine("  ", 1));
        assertNull(RecipeDefinitionParser.parseLine(" # shapeless|minecraft:string|1|minecraft:bone", 1));
        assertNull(RecipeDefinitionParser.parseLine("shapeless|minecraft:string|many|minecraft:bone", 1));
        assertNull(RecipeDefinitionParser.parseLine("shaped|minecraft:string|1|AB", 1));
        // More than 3 rows or more than 3 columns each switch the type to 5x5: first 4 rows of A,
        // then one row of 4.
        assertEquals("dallevo:crafting_5x5", RecipeDefinitionParser.parseLine("shaped|minecraft:book|1|A,A,A,A|A=minecraft:bone", 1).get("type").getAsString());
        assertEquals("dallevo:crafting_5x5", RecipeDefinitionParser.parseLine("shaped|minecraft:book|1|AAAA|A=minecraft:bone", 1).get("type").getAsString());
        // In the key part, an entry without = is skipped, spaces around = are trimmed, and a
        // repeated symbol keeps its last item, so A ends up as book.
        JsonObject keys = RecipeDefinitionParser.parseLine("shaped|minecraft:book|1|AB|A=minecraft:bone;junk;B = minecraft:stick;A=minecraft:book", 1);
        assertEquals("{\"A\":{\"item\":\"minecraft:book\"},\"B\":{\"item\":\"minecraft:stick\"}}", keys.get("key").toString());
    }

    /**
     * A 2x2 recipe with a group, a key B that accepts either of two items, and a result count of
     * 3; each rejected case below is one edit of this text.
     */
    private static final String RECIPE = "{\"type\":\"dallevo:crafting_5x5\",\"group\":\"g\",\"pattern\":[\"AB\",\"B \"],"
            + "\"key\":{\"A\":{\"item\":\"minecraft:diamond\"},\"B\":[{\"item\":\"minecraft:stick\"},{\"item\":\"minecraft:bone\"}]},"
            + "\"result\":{\"item\":\"minecraft:nether_star\",\"count\":3}}";

    private static Crafting5x5Recipe parse(String json) {
        // The Serializer is called directly with the parsed JSON, without going through a recipe
        // manager.
        return new Crafting5x5Recipe.Serializer().m_6729_(new ResourceLocation("dallevo:t"), JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    void job8HostLoadsThePacks5x5RecipesThroughTheSerializer() throws Exception {
        List<Crafting5x5Recipe> loaded = Example.loadRecipes(Example.findPack()).m_44013_(ModRecipes.CRAFTING_5X5.get());
        assertEquals(1, loaded.size());
        Crafting5x5Recipe star = loaded.get(0);
        assertEquals(new ResourceLocation("dallevo:alt_recipe_4"), star.m_6423_());
        assertEquals(List.of(5, 5), List.of(star.getWidth(), star.getHeight()));
        assertEquals("1 minecraft:nether_star", star.m_8043_(null).toString());

        ServerLevel level = new ServerLevel(TestHost.fixed(0, 0));
        CraftingContainer grid = (CraftingContainer) new Crafting5x5Menu(0, new Player(level).m_150109_()).m_38853_(0).f_40218_;
        for (int i = 0; i < 25; i++) {
            Ingredient cell = star.m_7527_().get(i);
            // An empty ingredient becomes an empty cell, and any other gets a copy of its first
            // listed item, so the grid holds the pattern exactly.
            grid.m_6836_(i, cell.m_43947_() ? ItemStack.f_41583_ : cell.m_43908_()[0].m_41777_());
        }
        assertTrue(star.m_5818_(grid, level));
        // Cell 0 is empty in the star pattern (its first row -DOD- begins with -), so a bone there
        // breaks the match.
        grid.m_6836_(0, new ItemStack(Items.f_42500_));
        assertFalse(star.m_5818_(grid, level));
    }

    @Test
    void serializerRejectsBadJson() {
        // Each variant breaks one rule: an empty pattern, six rows, a six-wide row, rows of
        // unequal width, a two-letter key, a space used as a key, a symbol C with no key, an
        // unknown result item, and an unknown ingredient item.
        for (String bad : List.of(RECIPE.replace("[\"AB\",\"B \"]", "[]"),
                RECIPE.replace("[\"AB\",\"B \"]", "[\"A\",\"A\",\"A\",\"A\",\"A\",\"A\"]"),
                RECIPE.replace("[\"AB\",\"B \"]", "[\"AAAAAA\"]"),
                RECIPE.replace("\"B \"", "\"B\""),
                RECIPE.replace("\"A\":", "\"AA\":"),
                RECIPE.replace("\"A\":", "\" \":"),
                RECIPE.replace("[\"AB\"", "[\"AC\""),
                RECIPE.replace("nether_star", "no_such_item"),
                RECIPE.replace("minecraft:diamond", "minecraft:no_such_item"))) {
            // The JSON text is passed as the failure message, so a case that does not throw is
            // identified.
            assertThrows(JsonSyntaxException.class, () -> parse(bad), bad);
        }
    }

    @Test
    void networkRoundTripKeepsTheRecipe() {
        Crafting5x5Recipe recipe = parse(RECIPE);
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        // Writing and reading use two separate serializer instances, so the copy depends only on
        // what went into the buffer.
        new Crafting5x5Recipe.Serializer().m_6178_(buffer, recipe);
        Crafting5x5Recipe copy = new Crafting5x5Recipe.Serializer().m_8005_(recipe.m_6423_(), buffer);
        assertEquals(List.of(2, 2, "g"), List.of(copy.getWidth(), copy.getHeight(), copy.m_6076_()));
        assertEquals(recipe.m_8043_(null).toString(), copy.m_8043_(null).toString());
        // Four cells cover the 2x2 grid; comparing each cell's item list as strings also checks
        // that both alternatives of B survive.
        for (int i = 0; i < 4; i++) {
            Ingredient a = recipe.m_7527_().get(i);
            Ingredient b = copy.m_7527_().get(i);
            assertEquals(Stream.of(a.m_43908_()).map(Object::toString).toList(), Stream.of(b.m_43908_()).map(Object::toString).toList());
        }
    }
}
