package net.minecraft;

// Stand-in for Minecraft's ChatFormatting.
public enum class_124 {
    field_1080
}
