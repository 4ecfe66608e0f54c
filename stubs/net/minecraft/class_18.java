package net.minecraft;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BiFunction;
import java.util.function.Supplier;

// Stand-in for Minecraft's SavedData: data that is written to its file when it was marked dirty.
public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 tag, class_7225.class_7874 registries);

    public void method_80() {
        dirty = true;
    }

    public void save(Path file) throws IOException {
        if (!dirty) {
            return;
        }

        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
            // Uses Java serialization with null registries, where Minecraft writes compressed NBT
            // with a registry lookup.
            out.writeObject(method_75(new class_2487(), null));
        }
        dirty = false;
    }

    public record class_8645<T extends class_18>(
        Supplier<T> constructor,
        BiFunction<class_2487, class_7225.class_7874, T> deserializer,
        Object type
    ) {
    }
}
