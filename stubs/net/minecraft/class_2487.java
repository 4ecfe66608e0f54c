package net.minecraft;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

// Stand-in for Minecraft's CompoundTag: named values of the kinds that saved data uses.
public final class class_2487 implements Serializable {
    private final HashMap<String, Serializable> values = new HashMap<>();

    public void method_25927(String key, UUID value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public void method_10566(String key, class_2499 value) {
        values.put(key, value);
    }

    /** Lists hold compounds (type 10) alone; any other type reads as an empty list. */
    public class_2499 method_10554(String key, int type) {
        return type == 10 && values.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public boolean method_25928(String key) {
        return values.get(key) instanceof UUID;
    }

    /**
     * Type 99, which Minecraft matches against any number, never matches here.
     */
    public boolean method_10573(String key, int type) {
        Object value = values.get(key);
        int valueType = value instanceof Boolean ? 1 : value instanceof class_2499 ? 9 : value instanceof UUID ? 11 : 0;
        return value != null && valueType == type;
    }

    public boolean method_10577(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public UUID method_25926(String key) {
        return (UUID) Objects.requireNonNull(values.get(key), key);
    }
}
