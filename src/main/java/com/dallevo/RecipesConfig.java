package com.dallevo;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Configuração em arquivo separado: dallevo-recipes.toml
 *
 * Lista de strings editável manualmente. Cada linha é uma receita no formato:
 *
 * SHAPELESS (sem ordem):
 *   shapeless|<id_do_resultado>|<quantidade>|<ing1>,<ing2>,<ing3>,...
 *
 * SHAPED (3x3 ou 5x5):
 *   shaped|<id_do_resultado>|<quantidade>|<linha1>,<linha2>,...|<LETRA=item;LETRA=item>
 *
 *   - Linhas separadas por vírgula; mais de 3 linhas ou colunas gera receita 5x5
 *   - Use "-" para slot vazio, qualquer LETRA para os outros slots
 *   - Cada LETRA usada deve ser mapeada na cláusula final com LETRA=item (separadas por ;)
 *   - Itens são ids literais (minecraft:diamond)
 *
 * Linhas vazias ou que começam com # são ignoradas.
 *
 * REINICIE O JOGO depois de editar este arquivo.
 */
public class RecipesConfig {

    /**
     * Assigned only at the end of the static block, after every value has been defined on the
     * builder.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> RECIPE_DEFINITIONS;
    public static final ForgeConfigSpec.BooleanValue RECIPES_ENABLED;

    /**
     * Receitas padrão (shapeless e shaped).
     * Editando aqui também requer reiniciar o jogo.
     */
    private static final List<String> DEFAULT_RECIPES = Arrays.asList(
            "shapeless|minecraft:string|4|minecraft:white_wool",
            "shapeless|minecraft:rotten_flesh|2|minecraft:chicken,minecraft:poisonous_potato",
            "shapeless|minecraft:gunpowder|1|minecraft:charcoal,minecraft:charcoal,minecraft:flint",
            "shapeless|minecraft:spider_eye|1|minecraft:poisonous_potato,minecraft:red_dye",
            "shapeless|minecraft:ender_pearl|1|minecraft:amethyst_shard,minecraft:amethyst_shard,minecraft:amethyst_shard,minecraft:amethyst_shard,minecraft:quartz,minecraft:quartz,minecraft:quartz,minecraft:quartz",
            "shaped|minecraft:nether_star|1|-DOD-,DNTND,OTRTO,DNTND,-DOD-|D=minecraft:diamond_block;O=minecraft:obsidian;N=minecraft:netherite_ingot;T=minecraft:ghast_tear;R=minecraft:totem_of_undying",
            "shaped|minecraft:totem_of_undying|1|GGGGG,GDDDG,GDBDG,GDDDG,GGGGG|G=minecraft:gold_ingot;D=minecraft:diamond;B=minecraft:book",
            "shapeless|minecraft:blaze_rod|1|minecraft:magma_block,minecraft:magma_block,minecraft:glowstone_dust",
            "shapeless|minecraft:ghast_tear|1|minecraft:nether_wart,minecraft:nether_wart,minecraft:glowstone_dust",
            "shapeless|minecraft:nautilus_shell|1|minecraft:prismarine_shard,minecraft:prismarine_shard,minecraft:prismarine_shard,minecraft:prismarine_shard,minecraft:bone,minecraft:bone,minecraft:bone,minecraft:bone",
            "shapeless|minecraft:trident|1|minecraft:heart_of_the_sea,minecraft:prismarine_shard,minecraft:prismarine_shard,minecraft:prismarine_shard,minecraft:prismarine_shard,minecraft:stick",
            "shapeless|minecraft:quartz|1|minecraft:amethyst_shard,minecraft:amethyst_shard",
            "shapeless|minecraft:glowstone_dust|4|minecraft:redstone,minecraft:redstone,minecraft:quartz,minecraft:quartz",
            "shapeless|minecraft:nether_wart|2|minecraft:poisonous_potato,minecraft:poisonous_potato,minecraft:red_dye",
            "shapeless|minecraft:soul_sand|4|minecraft:sand,minecraft:sand,minecraft:sand,minecraft:sand,minecraft:coal",
            "shapeless|minecraft:blackstone|1|minecraft:cobblestone,minecraft:coal",
            "shapeless|minecraft:basalt|1|minecraft:cobblestone,minecraft:gravel",
            "shapeless|minecraft:magma_block|1|minecraft:cobblestone,minecraft:cobblestone,minecraft:cobblestone,minecraft:cobblestone,minecraft:cobblestone,minecraft:cobblestone,minecraft:cobblestone,minecraft:cobblestone,minecraft:lava_bucket",
            "shapeless|minecraft:shroomlight|1|minecraft:red_mushroom,minecraft:brown_mushroom,minecraft:glowstone_dust",
            "shapeless|minecraft:netherite_scrap|1|minecraft:diamond,minecraft:diamond,minecraft:diamond,minecraft:diamond,minecraft:iron_ingot,minecraft:iron_ingot,minecraft:iron_ingot,minecraft:iron_ingot"
    );

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push and pop place both keys under a "recipes" section. Renaming it moves them, so
        // existing files stop matching.
        builder.push("recipes");

        RECIPES_ENABLED = builder
                .comment("Se false, nenhuma receita alternativa deste mod \u00c3\u00a9 gerada.")
                .define("recipesEnabled", true);

        // These lines are written into the TOML above the key, in the order given.
        RECIPE_DEFINITIONS = builder
                .comment(
                        "Uma linha por receita. Formato:",
                        "  shapeless|item_resultado|quantidade|ing1,ing2,ing3...",
                        "  shaped|item_resultado|quantidade|linha1,linha2,linha3|LETRA=item;LETRA=item",
                        "Veja RecipesConfig.java para exemplos comentados.",
                        "REINICIE O JOGO depois de editar."
                )
                .defineList("recipeDefinitions", DEFAULT_RECIPES, o -> o instanceof String);

        builder.pop();

        // Build only after pop, so the "recipes" section is closed and both values belong to SPEC.
        SPEC = builder.build();
    }
}
