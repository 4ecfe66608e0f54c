package net.minecraft;

// Stand-in for Minecraft's ServerLevel: only its saved data.
public final class class_3218 {
    private final class_26 dataStorage;

    public class_3218(class_26 dataStorage) {
        this.dataStorage = dataStorage;
    }

    public class_26 method_17983() {
        return dataStorage;
    }
}
