// Stand-in for Minecraft's GsonHelper: typed JSON members; missing or wrong-typed ones throw.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    private static JsonElement member(JsonObject json, String name) {
        if (!json.has(name)) {
            throw new JsonSyntaxException("Missing " + name);
        }
        return json.get(name);
    }

    public static String m_13805_(JsonElement json, String name) {
        // Only string primitives pass here, but Minecraft's version takes any JSON primitive, so a
        // number or boolean member comes back as its text instead of throwing.
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) return json.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + json);
    }

    public static String m_13906_(JsonObject json, String name) { return m_13805_(member(json, name), name); }

    public static String m_13851_(JsonObject json, String name, String fallback) {
        return json.has(name) ? m_13906_(json, name) : fallback;
    }

    public static JsonObject convertToJsonObject(JsonElement json, String name) {
        if (json.isJsonObject()) return json.getAsJsonObject();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + json);
    }

    public static JsonObject m_13930_(JsonObject json, String name) { return convertToJsonObject(member(json, name), name); }

    public static JsonArray m_13933_(JsonObject json, String name) {
        JsonElement element = member(json, name);
        if (element.isJsonArray()) return element.getAsJsonArray();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonArray, was " + element);
    }

    public static int m_13824_(JsonObject json, String name, int fallback) {
        if (!json.has(name)) return fallback;
        JsonElement element = json.get(name);
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) return element.getAsInt();
        throw new JsonSyntaxException("Expected " + name + " to be an int, was " + element);
    }
}
