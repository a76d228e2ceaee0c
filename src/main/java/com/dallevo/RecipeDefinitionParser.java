package com.dallevo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Converte uma linha de definição de receita (vinda do config) em um JsonObject
 * pronto para desserializar como ShapedRecipe / ShapelessRecipe vanilla ou crafting_5x5 do mod.
 *
 * Formato da linha:
 *   shapeless|<id_resultado>|<quantidade>|<ing1>,<ing2>,...
 *   shaped|<id_resultado>|<quantidade>|<linha1>,<linha2>,...|<LETRA=id;...>
 *
 * Cada slot aceita um único id literal.
 */
public class RecipeDefinitionParser {

    /** Devolve o JsonObject da receita ou null se a linha for inválida / vazia. */
    public static JsonObject parseLine(String line, int lineIndexForLog) {
        // Null, blank and "#" lines return null without logging. Only lines that fail to parse
        // produce a warning.
        if (line == null || line.isBlank() || line.trim().startsWith("#")) return null;

        // The -1 limit keeps trailing empty fields, so a line ending in "|" still yields that
        // index.
        String[] parts = line.split("\\|", -1);
        // A missing field or a non-numeric count throws here and comes back as a logged null. It
        // never reaches the caller.
        try {
            String type = parts[0].trim();
            if (type.equals("shapeless")) return parseShapeless(parts);
            if (type.equals("shaped"))    return parseShaped(parts);
            DallevoMod.LOGGER.warn("dallevo-recipes.toml linha {}: tipo desconhecido '{}', ignorando.", lineIndexForLog, type);
            return null;
        } catch (Exception e) {
            DallevoMod.LOGGER.warn("dallevo-recipes.toml linha {}: n\u00c3\u00a3o foi poss\u00c3\u00advel interpretar '{}' ({}), ignorando.",
                    lineIndexForLog, line, e.getMessage());
            return null;
        }
    }

    private static JsonObject parseShapeless(String[] parts) {
        String result = parts[1].trim();
        int count     = Integer.parseInt(parts[2].trim());
        String[] ings = parts[3].split(",");

        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shapeless");
        json.addProperty("group", "dallevo");

        JsonArray ingredients = new JsonArray();
        for (String ing : ings) {
            String item = ing.trim();
            // Entries left empty by doubled or trailing commas are skipped, so "a,,b" gives two
            // ingredients.
            if (item.isEmpty()) continue;
            JsonObject ingredientObj = new JsonObject();
            ingredientObj.addProperty("item", item);
            ingredients.add(ingredientObj);
        }
        json.add("ingredients", ingredients);

        JsonObject resultObj = new JsonObject();
        resultObj.addProperty("item", result);
        resultObj.addProperty("count", count);
        json.add("result", resultObj);
        return json;
    }

    private static JsonObject parseShaped(String[] parts) {
        String result = parts[1].trim();
        int count     = Integer.parseInt(parts[2].trim());
        String[] rows = parts[3].split(",");        // ex: D-D,N-N,D-D ("-" = slot vazio)
        String[] keyDefs = parts[4].split(";");      // ex: D=minecraft:diamond;N=...

        // Detecta tamanho da grade pelo número de linhas e colunas — para 5x5 usamos tipo custom
        boolean is5x5 = rows.length > 3;
        // More than three rows, or any row longer than three characters, selects the mod type. For
        // example, "-DOD-" has 5 characters, so it becomes 5x5, while "AB,CD" stays vanilla.
        for (String r : rows) if (r.trim().length() > 3) { is5x5 = true; break; }

        JsonObject json = new JsonObject();
        json.addProperty("type", is5x5 ? "dallevo:crafting_5x5" : "minecraft:crafting_shaped");
        json.addProperty("group", "dallevo");

        JsonArray pattern = new JsonArray();
        // Rows are not padded, so uneven widths pass through exactly as written.
        for (String r : rows) pattern.add(r.trim().replace("-", " "));  // "-" vira slot vazio (espaço na grade vanilla)
        json.add("pattern", pattern);

        Map<String, String> keys = new LinkedHashMap<>();
        for (String kd : keyDefs) {
            // The limit of 2 keeps any further "=" inside the id. Pairs without "=" are dropped
            // silently.
            String[] kv = kd.split("=", 2);
            // A repeated letter keeps its first position but takes the last id given.
            if (kv.length == 2) keys.put(kv[0].trim(), kv[1].trim());
        }
        JsonObject keyObj = new JsonObject();
        for (Map.Entry<String, String> e : keys.entrySet()) {
            JsonObject itemObj = new JsonObject();
            itemObj.addProperty("item", e.getValue());
            keyObj.add(e.getKey(), itemObj);
        }
        json.add("key", keyObj);

        JsonObject resultObj = new JsonObject();
        resultObj.addProperty("item", result);
        resultObj.addProperty("count", count);
        json.add("result", resultObj);
        return json;
    }
}
