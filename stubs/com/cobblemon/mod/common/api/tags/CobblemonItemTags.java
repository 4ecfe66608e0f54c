package com.cobblemon.mod.common.api.tags;

import com.cobblemon.mod.common.CobblemonItems;

import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;

// Stand-in for Cobblemon's item tags: only the experience share tag.
public final class CobblemonItemTags {
    public static final class_6862<class_1792> EXPERIENCE_SHARE =
        new class_6862<>(class_2960.method_60655("cobblemon", "experience_share"), Set.of(CobblemonItems.EXP_SHARE));

    private CobblemonItemTags() {
    }
}
