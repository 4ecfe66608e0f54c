package dev.architectury.registry.registries;

import java.util.function.Supplier;

// Stand-in for Architectury's RegistrySupplier: the registered value, looked up when asked for.
public interface RegistrySupplier<T> extends Supplier<T> {
}
