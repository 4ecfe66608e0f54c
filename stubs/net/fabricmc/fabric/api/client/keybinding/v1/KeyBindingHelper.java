package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

// Stand-in for Fabric API's KeyBindingHelper: the key mappings that mods add to the controls.
public final class KeyBindingHelper {
    public static final List<class_304> KEY_MAPPINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyMapping) {
        KEY_MAPPINGS.add(keyMapping);
        return keyMapping;
    }
}
