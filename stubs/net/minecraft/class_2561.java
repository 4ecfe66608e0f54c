package net.minecraft;

// Stand-in for Minecraft's Component: a literal text or a translation key, shown in en_us.
public final class class_2561 {
    private final String text;
    private final boolean translatable;
    private class_2583 style = class_2583.field_24360;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /**
     * Only the argument-free form exists here; Minecraft also takes format arguments.
     */
    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public class_2561 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public String getString() {
        return translatable ? class_2477.getOrDefault(text) : text;
    }
}
