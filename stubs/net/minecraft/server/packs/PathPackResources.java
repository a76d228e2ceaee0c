// Stand-in for Minecraft's PathPackResources: a pack read from a folder.
package net.minecraft.server.packs;

import java.nio.file.Path;

public class PathPackResources {
    private final Path root;

    public PathPackResources(String name, Path root, boolean isBuiltin) {
        this.root = root;
    }

    public Path getRoot() { return root; }
}
