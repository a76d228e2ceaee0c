/*
 * Builds a Forge config spec with three sections (mobs, worldgen and enchantments) and exposes
 * each entry as a static handle that other code reads. Every handle and SPEC are assigned once, in
 * the static block, in push, define, pop order, so each key is nested under its section name. The
 * two list entries accept only strings and fall back to the default lists below. The Portuguese
 * comment lines are written into the generated config file next to each key, and they tell the
 * user to restart the game after editing.
 */
package com.dallevo;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {

    /**
     * Assigned at the end of the static block, after all five entries are defined, so it covers
     * every one of them.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Entity ids in namespace:id form. Its config comment says that listed mobs must never exist
     * in the world, by any kind of spawn.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLOCKED_MOBS;
    /**
     * Defaults to false, so cancelled spawns are not logged unless the user turns this on.
     */
    public static final ForgeConfigSpec.BooleanValue LOG_BLOCKED_SPAWNS;

    /**
     * The default is an empty string, which its config comment defines as keeping the normal
     * Nether biomes.
     */
    public static final ForgeConfigSpec.ConfigValue<String> NETHER_BIOME_OVERRIDE;
    /**
     * Defaults to true. Its config comment asks that NETHER_BIOME_OVERRIDE stay empty while this
     * is on, so the two settings do not overlap.
     */
    public static final ForgeConfigSpec.BooleanValue REMOVE_SOUL_SAND_VALLEY;

    /**
     * Enchantment ids in namespace:id form. Its config comment says they are removed from any item
     * in the player's inventory.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> REMOVED_ENCHANTMENTS;

    /**
     * Ten enchantment ids used as the default for removedEnchantments. The list comes from
     * Arrays.asList, so it has a fixed size, and it is only read here as a default.
     */
    private static final List<String> DEFAULT_REMOVED_ENCHANTMENTS = Arrays.asList(
            "minecraft:bane_of_arthropods",
            "minecraft:channeling",
            "minecraft:binding_curse",
            "minecraft:vanishing_curse",
            "minecraft:fire_aspect",
            "minecraft:frost_walker",
            "minecraft:loyalty",
            "minecraft:riptide",
            "minecraft:smite",
            "minecraft:soul_speed"
    );

    /**
     * Twenty-one entity ids used as the default for blockedMobs.
     */
    private static final List<String> DEFAULT_BLOCKED_MOBS = Arrays.asList(
            "minecraft:zombie",
            "minecraft:zombie_villager",
            "minecraft:husk",
            "minecraft:drowned",
            "minecraft:zombified_piglin",
            "minecraft:zoglin",
            "minecraft:skeleton",
            "minecraft:stray",
            "minecraft:wither_skeleton",
            "minecraft:skeleton_horse",
            "minecraft:zombie_horse",
            "minecraft:witch",
            "minecraft:evoker",
            "minecraft:vex",
            "minecraft:wither",
            "minecraft:ghast",
            "minecraft:blaze",
            "minecraft:creeper",
            "minecraft:vindicator",
            "minecraft:illusioner",
            "minecraft:phantom"
    );

    static {
        // Each push opens a section that holds the defines after it, until the matching pop.
        // Pushes and pops must stay balanced, or later keys land in the wrong section.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("mobs");
        // The element validator o -> o instanceof String accepts any string and does not check the
        // namespace:id form.
        BLOCKED_MOBS = builder
                .comment(
                        "Lista de mobs que NUNCA poder\u00c3\u00a3o existir no mundo (spawn natural,",
                        "spawner, ovo de spawn, ou 'montagem' como o Wither).",
                        "Use o formato \"namespace:id\", ex: \"minecraft:zombie\".",
                        "Tudo que n\u00c3\u00a3o estiver nesta lista \u00c3\u00a9 permitido, incluindo enderman,",
                        "phantom, aranha, piglin, hoglin, magma cube e strider.",
                        "REINICIE O JOGO depois de editar esta lista."
                )
                .defineList("blockedMobs", DEFAULT_BLOCKED_MOBS, o -> o instanceof String);
        LOG_BLOCKED_SPAWNS = builder
                .comment("Se true, registra no log toda vez que um spawn \u00c3\u00a9 cancelado (\u00c3\u00batil para depurar).")
                .define("logBlockedSpawns", false);
        builder.pop();

        builder.push("worldgen");
        NETHER_BIOME_OVERRIDE = builder
                .comment(
                        "Se preenchido com um id de bioma, o Nether INTEIRO passa a gerar",
                        "usando esse bioma (troca tudo, n\u00c3\u00a3o s\u00c3\u00b3 o Soul Sand Valley).",
                        "Deixe em branco (\"\") para manter os biomas normais do Nether.",
                        "Se estiver usando 'removeSoulSandValley' abaixo, deixe este vazio",
                        "para n\u00c3\u00a3o sobrepor um recurso sobre o outro.",
                        "REINICIE O JOGO depois de mudar este valor."
                )
                .define("netherBiomeOverride", "");
        REMOVE_SOUL_SAND_VALLEY = builder
                .comment(
                        "Se true, SOMENTE o bioma Soul Sand Valley \u00c3\u00a9 substitu\u00c3\u00addo por uma",
                        "vers\u00c3\u00a3o simplificada do Nether comum (sem soul sand, sem o nome",
                        "'alma'), mantendo Crimson Forest, Warped Forest, Basalt Deltas e",
                        "Nether Wastes exatamente como s\u00c3\u00a3o. Os f\u00c3\u00b3sseis (estruturas de ossos)",
                        "que normalmente s\u00c3\u00b3 geram no Soul Sand Valley passam a gerar no",
                        "Crimson Forest.",
                        "REINICIE O JOGO depois de mudar este valor."
                )
                .define("removeSoulSandValley", true);
        builder.pop();

        builder.push("enchantments");
        REMOVED_ENCHANTMENTS = builder
                .comment(
                        "Encantamentos nesta lista s\u00c3\u00a3o removidos de QUALQUER item que",
                        "apare\u00c3\u00a7a no invent\u00c3\u00a1rio do jogador \u00e2\u20ac\u201d n\u00c3\u00a3o importa se vieram da mesa",
                        "de encantamento, ba\u00c3\u00ba de tesouro, pesca, com\u00c3\u00a9rcio ou comando.",
                        "Use o formato \"namespace:id\", ex: \"minecraft:channeling\".",
                        "REINICIE O JOGO depois de editar esta lista."
                )
                .defineList("removedEnchantments", DEFAULT_REMOVED_ENCHANTMENTS, o -> o instanceof String);
        builder.pop();

        // Runs after the last pop, so every section is closed before the spec is built.
        SPEC = builder.build();
    }
}
