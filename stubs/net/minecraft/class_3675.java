package net.minecraft;

// Stand-in for Minecraft's InputConstants: only the kinds of input a key mapping binds.
public final class class_3675 {
    private class_3675() {
    }

    public enum class_307 {
        field_1668
    }
}
