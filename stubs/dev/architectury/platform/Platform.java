package dev.architectury.platform;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

// Stand-in for Architectury's Platform: the mods that the stand-in game loaded and its game folder.
public final class Platform {
    public static final Set<String> LOADED_MODS = new HashSet<>();
    /** The working directory, unless a test points it elsewhere. */
    public static Path gameFolder = Path.of("");

    private Platform() {
    }

    public static boolean isModLoaded(String id) {
        return LOADED_MODS.contains(id);
    }

    public static Path getGameFolder() {
        return gameFolder;
    }

    public static Path getConfigFolder() {
        return gameFolder.resolve("config");
    }
}
