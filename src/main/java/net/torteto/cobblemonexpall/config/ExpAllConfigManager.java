package net.torteto.cobblemonexpall.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ExpAllConfigManager {
    private static final String FILE_NAME = "cobblemonexpall.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static ExpAllConfig config = new ExpAllConfig();

    private ExpAllConfigManager() {
    }

    /**
     * Reads the config file, or writes the defaults there for players to edit when it is missing.
     * A file that is empty or not valid JSON leaves the defaults in force and is left as it is.
     */
    public static void load() {
        // Resolved on each load, so a config folder changed since the last load is picked up.
        Path path = Platform.getConfigFolder().resolve(FILE_NAME);
        ExpAllConfig loaded = null;
        try {
            if (Files.exists(path)) {
                loaded = GSON.fromJson(Files.readString(path), ExpAllConfig.class);
            } else {
                // The config folder may not exist on a first start; createDirectories does nothing
                // if it already does.
                Files.createDirectories(path.getParent());
                Files.writeString(path, GSON.toJson(new ExpAllConfig()));
            }
        } catch (IOException | JsonParseException exception) {
            // Unreadable or malformed: the defaults stay in force.
        }

        // Gson gives null for an empty file, so that case also falls back to the defaults.
        config = loaded == null ? new ExpAllConfig() : loaded;
        // Runs on the defaults too, so get() only ever returns a normalized config.
        config.normalize();
    }

    public static ExpAllConfig get() {
        return config;
    }
}
