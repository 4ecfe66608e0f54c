package com.cobblemon.mod.common;

import net.minecraft.class_1792;

// Stand-in for Cobblemon's items: only the Exp Share.
public final class CobblemonItems {
    public static final class_1792 EXP_SHARE = new class_1792(new class_1792.class_1793().method_7889(1));

    private CobblemonItems() {
    }
}
