/*
 * Loads the mod once into a temporary game directory with no config files, then checks the result
 * in two tests that share that directory. The first confirms that each listed entry resolves and
 * has a key in some Forge registry, and that both default TOML files were written. The second
 * overwrites both files with partial and partly mistyped values, builds the mod again as a
 * restart, and checks which values are kept, which fall back and what is written back. The first
 * test reads defaults that the second overwrites, so it must run first.
 */
package com.dallevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

class LoadModTest {
    static Path gameDir;

    @BeforeAll
    static void load() throws Exception {
        // Null for both means no config file is written, so the load has to create both with
        // defaults.
        gameDir = TestHost.load(null, null);
    }

    @Test
    void job1LoadRegistersEveryEntryAndWritesBothConfigs() throws Exception {
        List<RegistryObject<?>> entries = List.of(ModBlocks.CRAFTING_TABLE_5X5, ModBlocks.BEE_PLUSH, ModBlocks.WOLF_PLUSH,
                ModBlocks.CORN_CROP, ModItems.PAMONHA, ModItems.CORN_SEEDS, ModItems.CORN, ModItems.ROASTED_CORN,
                ModBlocks.CRAFTING_TABLE_5X5_ITEM, ModBlocks.BEE_PLUSH_ITEM, ModBlocks.WOLF_PLUSH_ITEM,
                ModMenuTypes.CRAFTING_5X5, ModRecipes.CRAFTING_5X5, ModRecipes.CRAFTING_5X5_SERIALIZER, ModCreativeTab.DALLEVO_TAB);
        for (RegistryObject<?> entry : entries) {
            assertNotNull(entry.get());
            // This is a reverse lookup: the entry counts as registered when some registry gives a
            // key for its value, and the message names the failing id.
            assertTrue(ForgeRegistry.all().stream().anyMatch(r -> ((ForgeRegistry<Object>) r).getKey(entry.get()) != null), entry.getId().toString());
        }
        assertEquals(new ResourceLocation("dallevo:crafting_table_5x5"), ModBlocks.CRAFTING_TABLE_5X5.getId());

        String common = Files.readString(gameDir.resolve("config/dallevo-common.toml"));
        assertTrue(common.contains("[mobs]") && common.contains("blockedMobs = [\"minecraft:zombie\""));
        assertTrue(common.contains("#REINICIE O JOGO depois de editar esta lista.") && common.contains("removeSoulSandValley = true"));
        String recipes = Files.readString(gameDir.resolve("config/dallevo-recipes.toml"));
        assertTrue(recipes.contains("[recipes]") && recipes.contains("recipesEnabled = true"));
        assertTrue(recipes.contains("#Uma linha por receita. Formato:") && recipes.contains("shaped|minecraft:nether_star|1|"));
    }

    @Test
    void job2EditedValuesAreReadAfterRestartAndInvalidOnesFallBack() throws Exception {
        // logBlockedSpawns gets a string and removedEnchantments gets numbers, both of the wrong
        // type, while the other keys are left out.
        TestHost.writeConfigs(gameDir,
                "[mobs]\nblockedMobs = [\"minecraft:pig\"]\nlogBlockedSpawns = \"yes\"\n[enchantments]\nremovedEnchantments = [1, 2]\n",
                "[recipes]\nrecipesEnabled = false\n");
        new DallevoMod();

        assertEquals(List.of("minecraft:pig"), Config.BLOCKED_MOBS.get());
        assertFalse(RecipesConfig.RECIPES_ENABLED.get());
        assertFalse(Config.LOG_BLOCKED_SPAWNS.get());
        assertTrue(Config.REMOVED_ENCHANTMENTS.get().contains("minecraft:smite"));
        assertEquals(true, Config.REMOVE_SOUL_SAND_VALLEY.get());
        // 20 is the size of the default definition list, which is used because the edited file
        // gives none.
        assertEquals(20, RecipesConfig.RECIPE_DEFINITIONS.get().size());
        String common = Files.readString(gameDir.resolve("config/dallevo-common.toml"));
        assertTrue(common.contains("logBlockedSpawns = false") && common.contains("netherBiomeOverride = \"\""));
    }
}
