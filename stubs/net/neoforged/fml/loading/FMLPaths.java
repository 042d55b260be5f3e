// NeoForge stand-in; the game folder defaults to the working directory.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;
    private static Path gameDir = Path.of("").toAbsolutePath();
    public static void loadAbsolutePaths(Path dir) { gameDir = dir; }
    public Path get() { return gameDir.resolve("config"); }
}
