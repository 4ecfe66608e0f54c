package net.minecraft;

// Stand-in for Minecraft's ItemStack.
public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);

    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    /**
     * Here EMPTY matches no item, even air.
     */
    public boolean method_31574(class_1792 other) {
        return item != null && item == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return item != null && tag.values().contains(item);
    }
}
