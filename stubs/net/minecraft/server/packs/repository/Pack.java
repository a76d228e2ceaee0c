// Stand-in for Minecraft's Pack: made only when its resources open and hold a readable pack.mcmeta.
package net.minecraft.server.packs.repository;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;

public class Pack {
    private final String id;
    private final ResourcesSupplier resources;
    private final Position position;

    private Pack(String id, ResourcesSupplier resources, Position position) {
        this.id = id;
        this.resources = resources;
        this.position = position;
    }

    /**
     * Title, required flag, type and source are ignored here, unlike Minecraft, which keeps them
     * in the pack it makes.
     */
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources,
                                 PackType type, Position position, PackSource source) {
        try {
            Path meta = resources.open(id).getRoot().resolve("pack.mcmeta");
            JsonParser.parseString(Files.readString(meta)).getAsJsonObject().getAsJsonObject("pack").get("pack_format").getAsInt();
            return new Pack(id, resources, position);
        } catch (Exception e) {
            return null;
        }
    }

    public String getId() { return id; }

    public Position getDefaultPosition() { return position; }

    public PathPackResources open() { return resources.open(id); }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PathPackResources open(String id);
    }

    public enum Position { TOP, BOTTOM }
}
