/*
 * Keeps curio inventories only for entities given to attach, one stack per slot type; Curios
 * allows several slots per type.
 */
package top.theillusivec4.curios.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

// Stand-in for the Curios API: an entity's curio slots, by slot name, one stack each.
public final class CuriosApi {
    private static final Map<class_1309, Inventory> INVENTORIES = new WeakHashMap<>();

    private CuriosApi() {
    }

    public static Optional<Inventory> getCuriosInventory(class_1309 entity) {
        return Optional.ofNullable(INVENTORIES.get(entity));
    }

    public static Inventory attach(class_1309 entity) {
        return INVENTORIES.computeIfAbsent(entity, ignored -> new Inventory());
    }

    public static final class Inventory {
        public final Map<String, StacksHandler> handlers = new HashMap<>();

        public Optional<StacksHandler> getStacksHandler(String identifier) {
            return Optional.ofNullable(handlers.get(identifier));
        }
    }

    /** A slot type's stack handler, which is its own stacks. */
    public static final class StacksHandler {
        public class_1799 stack = class_1799.EMPTY;

        public StacksHandler getStacks() {
            return this;
        }

        public int getSlots() {
            return 1;
        }

        public class_1799 getStackInSlot(int slot) {
            return stack;
        }
    }
}
