package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

// Stand-in for Architectury's DeferredRegister: entries made and registered when register() is called.
public final class DeferredRegister<T> {
    private final String modId;
    private final class_2378<T> registry;
    private final Map<class_2960, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, class_2378<T> registry) {
        this.modId = modId;
        this.registry = registry;
    }

    /**
     * Takes the registry itself, where Architectury's create takes a registry key.
     */
    public static <T> DeferredRegister<T> create(String modId, class_2378<T> registry) {
        return new DeferredRegister<>(modId, registry);
    }

    public RegistrySupplier<T> register(String name, Supplier<? extends T> supplier) {
        class_2960 id = class_2960.method_60655(modId, name);
        entries.put(id, supplier);
        return () -> registry.get(id);
    }

    public void register() {
        entries.forEach((id, supplier) -> registry.register(id, supplier.get()));
    }
}
