package net.minecraft;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's DimensionDataStorage: saved data by name, in <name>.dat files of one folder.
public final class class_26 {
    private final Path folder;
    private final Map<String, class_18> loaded = new HashMap<>();

    public class_26(Path folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> factory, String name) {
        return (T) loaded.computeIfAbsent(name, ignored -> read(factory, folder.resolve(name + ".dat")));
    }

    private static <T extends class_18> T read(class_18.class_8645<T> factory, Path file) {
        if (!Files.exists(file)) {
            return factory.constructor().get();
        }

        // Unreadable files throw here, whereas Minecraft logs the error and builds fresh data;
        // deserializers also get null registries.
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            return factory.deserializer().apply((class_2487) in.readObject(), null);
        } catch (IOException | ClassNotFoundException exception) {
            throw new IllegalStateException("Unreadable saved data " + file, exception);
        }
    }

    public void save() throws IOException {
        Files.createDirectories(folder);
        for (Map.Entry<String, class_18> entry : loaded.entrySet()) {
            entry.getValue().save(folder.resolve(entry.getKey() + ".dat"));
        }
    }
}
