/*
 * Supplies a flat and a 3D model identifier for items that are worn.
 */
package net.torteto.cobblemonexpall.item;

import net.minecraft.class_2960;

public interface WearableModelItem {
    class_2960 getModel2d();

    class_2960 getModel3d();
}
