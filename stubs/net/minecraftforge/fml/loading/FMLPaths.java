// Stand-in for Forge's FMLPaths: the game dir, set by the host, and its config dir.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of(".");

    public static void loadAbsolutePaths(Path gameDir) { FMLPaths.gameDir = gameDir.toAbsolutePath(); }

    public Path get() { return gameDir.resolve("config"); }
}
