// Stand-in for Forge's FMLPaths.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.nio.file.*;

public enum FMLPaths {
    /**
     * Forge also defines GAMEDIR and MODSDIR.
     */
    CONFIGDIR;

    private static Path configDir;

    public static void loadAbsolutePaths(Path gameDir) throws IOException {
        configDir = Files.createDirectories(gameDir.resolve("config"));
    }

    public Path get() { return configDir; }
}
