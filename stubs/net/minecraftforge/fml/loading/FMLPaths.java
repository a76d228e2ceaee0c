// Stand-in for Forge's FMLPaths: the game dir, set by the host, and its config dir.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private static Path gameDir = Path.of(".");
    private final String relative;

    FMLPaths(String relative) { this.relative = relative; }

    public static void loadAbsolutePaths(Path gameDir) { FMLPaths.gameDir = gameDir.toAbsolutePath(); }

    public Path get() { return gameDir.resolve(relative); }
}
