package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft's Registry: values by id, in the order registered.
public final class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public void register(class_2960 id, T value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    public Map<class_2960, T> entries() {
        return entries;
    }
}
