package net.minecraft;

// Stand-in for Minecraft's Registries: here each key is the registry itself.
public final class class_7924 {
    public static final class_2378<class_1761> field_44688 = new class_2378<>();
    public static final class_2378<class_1792> field_41197 = new class_2378<>();

    private class_7924() {
    }
}
