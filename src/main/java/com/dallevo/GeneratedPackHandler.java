/*
 * Each time the event fires for server data, the handler wipes and regenerates a folder under the
 * config directory, then registers that folder as a top-position pack read straight from disk.
 * generatePack fixes the order: delete the old tree, write pack.mcmeta, then run three optional
 * writers. Each writer checks its own config switch and creates only the subfolders it needs. Any
 * exception is caught in addPackFinders and logged, so a failed generation leaves the session
 * without the pack instead of stopping loading.
 */
package com.dallevo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Builds a data pack on disk from the config each time server data packs are discovered, and
 * offers it as "dallevo_generated".
 */
public class GeneratedPackHandler {

    /**
     * Pretty printing only makes the generated files readable; it does not change how the pack
     * loads.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    @SubscribeEvent
    public static void addPackFinders(final AddPackFindersEvent event) {
        // The same event fires for client resource packs; returning here keeps the folder from
        // being regenerated for them.
        if (event.getPackType() != PackType.SERVER_DATA) {
            return;
        }

        try {
            Path packRoot = generatePack();
            if (packRoot == null) {
                return;
            }

            // The lambda builds a PathPackResources over packRoot whenever the pack is opened, so
            // it reads whatever is on disk at that time; Position.TOP puts it above other packs,
            // so its files win over same-path files below it.
            Pack pack = Pack.m_245429_(
                    "dallevo_generated",
                    Component.m_237113_("Clean Mobs (gerado a partir do config)"),
                    true,
                    (id) -> new PathPackResources(id, packRoot, true),
                    PackType.SERVER_DATA,
                    Pack.Position.TOP,
                    PackSource.f_10528_
            );

            if (pack != null) {
                // The repository source only hands over the already-built pack; it does not
                // regenerate anything.
                event.addRepositorySource(consumer -> consumer.accept(pack));
            }
        } catch (Exception e) {
            DallevoMod.LOGGER.error("Clean Mobs: falha ao gerar o datapack interno a partir do config. "
                    + "As receitas/bioma alternativos n\u00c3\u00a3o ser\u00c3\u00a3o aplicados nesta sess\u00c3\u00a3o.", e);
        }
    }

    /**
     * Generation from scratch means a switch turned off since the last run also loses its files,
     * e.g. disabling REMOVE_SOUL_SAND_VALLEY drops soul_sand_valley.json, unless a delete fails,
     * which deleteRecursively ignores.
     */
    private static Path generatePack() throws IOException {
        Path root = FMLPaths.CONFIGDIR.get()
                .resolve("dallevo")
                .resolve("generated_datapack");

        deleteRecursively(root);
        Files.createDirectories(root);

        writePackMeta(root);
        writeRecipes(root);
        writeNetherOverride(root);
        writeSoulSandValleyOverride(root);

        return root;
    }

    private static void writePackMeta(Path root) throws IOException {
        JsonObject meta = new JsonObject();
        JsonObject pack = new JsonObject();
        pack.addProperty("pack_format", 15);
        pack.addProperty("description", "Clean Mobs - gerado automaticamente a partir do config. N\u00c3\u00a3o edite estes arquivos diretamente.");
        meta.add("pack", pack);

        // pack.mcmeta sits at the folder root, where the pack loader reads the pack metadata.
        Files.writeString(root.resolve("pack.mcmeta"), GSON.toJson(meta), StandardCharsets.UTF_8);
    }

    private static void writeRecipes(Path root) throws IOException {
        // When recipes are disabled the recipes folder is not created at all.
        if (!RecipesConfig.RECIPES_ENABLED.get()) {
            return;
        }

        Path recipesDir = root.resolve("data").resolve("dallevo").resolve("recipes");
        Files.createDirectories(recipesDir);

        List<? extends String> lines = RecipesConfig.RECIPE_DEFINITIONS.get();
        // index counts every config line, including lines the parser rejects, so file numbers
        // follow config positions: with three lines where the second fails, the files are
        // alt_recipe_1.json and alt_recipe_3.json and written ends at 2.
        int index = 0;
        int written = 0;

        for (String line : lines) {
            index++;
            // A null result skips this line only; generation goes on with the next one.
            JsonObject json = RecipeDefinitionParser.parseLine(line, index);
            if (json == null) {
                continue;
            }

            String fileName = "alt_recipe_" + index + ".json";
            Files.writeString(recipesDir.resolve(fileName), GSON.toJson(json), StandardCharsets.UTF_8);
            written++;
        }

        DallevoMod.LOGGER.info("Clean Mobs: {} receita(s) alternativa(s) geradas a partir do config.", written);
    }

    private static void writeNetherOverride(Path root) throws IOException {
        // A null or blank value writes no dimension file, so no nether override is added by this
        // pack.
        String override = Config.NETHER_BIOME_OVERRIDE.get();

        if (override == null || override.isBlank()) {
            return;
        }

        Path dimensionDir = root.resolve("data").resolve("minecraft").resolve("dimension");
        Files.createDirectories(dimensionDir);

        // Written at the vanilla nether dimension path, this keeps the nether type and noise
        // settings but uses a fixed biome source, so the whole dimension gets the one trimmed
        // biome id from the config, written without validation.
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:the_nether");

        JsonObject generator = new JsonObject();
        generator.addProperty("type", "minecraft:noise");
        generator.addProperty("settings", "minecraft:nether");

        JsonObject biomeSource = new JsonObject();
        biomeSource.addProperty("type", "minecraft:fixed");
        biomeSource.addProperty("biome", override.trim());

        generator.add("biome_source", biomeSource);
        json.add("generator", generator);

        Files.writeString(dimensionDir.resolve("the_nether.json"), GSON.toJson(json), StandardCharsets.UTF_8);
        DallevoMod.LOGGER.info("Clean Mobs: Nether ser\u00c3\u00a1 gerado usando o bioma '{}'.", override.trim());
    }

    private static void writeSoulSandValleyOverride(Path root) throws IOException {
        if (!Config.REMOVE_SOUL_SAND_VALLEY.get()) {
            return;
        }

        Path biomeDir = root.resolve("data").resolve("minecraft").resolve("worldgen").resolve("biome");
        Files.createDirectories(biomeDir);

        // The text block replaces the soul sand valley biome at its vanilla path, with
        // nether_wastes sounds and music, no carvers, eleven empty feature steps and only piglin,
        // magma cube and enderman monster spawns.
        String biomeJson = """
                {
                  "has_precipitation": false,
                  "temperature": 2.0,
                  "downfall": 0.0,
                  "effects": {
                    "fog_color": 3344392,
                    "water_color": 4159204,
                    "water_fog_color": 329011,
                    "sky_color": 7254527,
                    "ambient_sound": "minecraft:ambient.nether_wastes.loop",
                    "mood_sound": {
                      "sound": "minecraft:ambient.nether_wastes.mood",
                      "tick_delay": 6000,
                      "block_search_extent": 8,
                      "offset": 2.0
                    },
                    "additions_sound": {
                      "sound": "minecraft:ambient.nether_wastes.additions",
                      "tick_chance": 0.0111
                    },
                    "music": {
                      "sound": "minecraft:music.nether.nether_wastes",
                      "min_delay": 12000,
                      "max_delay": 24000,
                      "replace_current_music": false
                    }
                  },
                  "carvers": {},
                  "features": [[], [], [], [], [], [], [], [], [], [], []],
                  "spawners": {
                    "monster": [
                      { "type": "minecraft:piglin", "weight": 15, "minCount": 2, "maxCount": 4 },
                      { "type": "minecraft:magma_cube", "weight": 3, "minCount": 2, "maxCount": 5 },
                      { "type": "minecraft:enderman", "weight": 1, "minCount": 1, "maxCount": 4 }
                    ],
                    "creature": [],
                    "ambient": [],
                    "axolotls": [],
                    "underground_water_creature": [],
                    "water_creature": [],
                    "water_ambient": [],
                    "misc": []
                  },
                  "spawn_costs": {}
                }
                """;

        Files.writeString(
                biomeDir.resolve("soul_sand_valley.json"),
                biomeJson,
                StandardCharsets.UTF_8
        );

        // This tag file lists crimson_forest under the has_structure/nether_fossil biome tag path.
        Path fossilTagDir = root.resolve("data")
                .resolve("minecraft")
                .resolve("tags")
                .resolve("worldgen")
                .resolve("biome")
                .resolve("has_structure");

        Files.createDirectories(fossilTagDir);

        String fossilTagJson = """
                {
                  "values": [
                    "minecraft:crimson_forest"
                  ]
                }
                """;

        Files.writeString(
                fossilTagDir.resolve("nether_fossil.json"),
                fossilTagJson,
                StandardCharsets.UTF_8
        );

        DallevoMod.LOGGER.info("Clean Mobs: Soul Sand Valley substitu\u00c3\u00addo; f\u00c3\u00b3sseis passam a gerar no Crimson Forest.");
    }

    /**
     * Returns early when the folder is absent, so the first run needs no special case.
     */
    private static void deleteRecursively(Path path) throws IOException {
        if (!Files.exists(path)) {
            return;
        }
        // Files.walk sits in try-with-resources because the stream keeps directory handles open
        // until closed; sorting by descending name count puts root/data/x.json before root/data
        // and root/data before root.
        try (Stream<Path> walk = Files.walk(path)) {
            // apaga primeiro os caminhos mais profundos
            walk.sorted((a, b) -> b.getNameCount() - a.getNameCount())
                    .forEach(p -> {
                        try {
                            // Deleting a directory that still has entries throws
                            // DirectoryNotEmptyException, an IOException, which is swallowed here
                            // like any other failure.
                            Files.deleteIfExists(p);
                        } catch (IOException ignored) {
                            // se não der para apagar, sobrescrevemos mesmo assim
                        }
                    });
        }
    }
}
