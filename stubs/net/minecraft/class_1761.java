package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's CreativeModeTab: a title and the items that it displays.
public final class class_1761 {
    public final class_2561 title;
    private final DisplayItemsGenerator displayItems;

    private class_1761(class_2561 title, DisplayItemsGenerator displayItems) {
        this.title = title;
        this.displayItems = displayItems;
    }

    /**
     * Row and column are ignored here, unlike Minecraft, which places the tab by them.
     */
    public static Builder method_47307(class_7915 row, int column) {
        return new Builder();
    }

    public List<class_1792> items() {
        List<class_1792> items = new ArrayList<>();
        displayItems.accept(null, items::add);
        return items;
    }

    public enum class_7915 {
        field_41049
    }

    public interface Output {
        void method_45421(class_1792 item);
    }

    public interface DisplayItemsGenerator {
        void accept(Object parameters, Output output);
    }

    public static final class Builder {
        private class_2561 title;
        private DisplayItemsGenerator displayItems;

        public Builder method_47321(class_2561 title) {
            this.title = title;
            return this;
        }

        /**
         * The icon is dropped here; Minecraft's builder keeps it.
         */
        public Builder method_47320(java.util.function.Supplier<class_1799> icon) {
            return this;
        }

        public Builder method_47317(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(title, displayItems);
        }
    }
}
