package net.minecraft;

// Stand-in for Minecraft's EquipmentSlot: only the head slot is worn here.
public enum class_1304 {
    field_6169
}
