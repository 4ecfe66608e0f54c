package io.wispforest.accessories.api;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1263;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

// Stand-in for the Accessories mod's capability: an entity's accessory slots, by slot name, one stack each.
public final class AccessoriesCapability {
    private static final Map<class_1309, AccessoriesCapability> CAPABILITIES = new WeakHashMap<>();

    private final Map<String, Container> containers = new HashMap<>();

    /** Null for an entity that has no accessories data. */
    public static AccessoriesCapability get(class_1309 entity) {
        return CAPABILITIES.get(entity);
    }

    public static AccessoriesCapability attach(class_1309 entity) {
        return CAPABILITIES.computeIfAbsent(entity, ignored -> new AccessoriesCapability());
    }

    public Map<String, Container> getContainers() {
        return containers;
    }

    public static final class Container implements class_1263 {
        public class_1799 stack = class_1799.EMPTY;

        public class_1263 getAccessories() {
            return this;
        }

        /**
         * One slot here; real Accessories containers size to their slot type.
         */
        @Override
        public int method_5439() {
            return 1;
        }

        @Override
        public class_1799 method_5438(int slot) {
            return stack;
        }
    }
}
