package net.minecraft;

// Stand-in for Minecraft's Equipable: items worn in an equipment slot.
public interface class_5151 {
    class_1304 method_7685();
}
