package net.minecraft;

// Stand-in for Minecraft's HolderLookup: only the provider type that saved data is handed.
public interface class_7225 {
    interface class_7874 {
    }
}
