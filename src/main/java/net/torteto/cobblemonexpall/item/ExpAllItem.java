/*
 * Defines the wearable item. It declares an equipment slot so it can be equipped, exposes a flat
 * and a 3D model id in the mod's namespace through WearableModelItem, and adds one styled,
 * translated description line to its tooltip.
 */
package net.torteto.cobblemonexpall.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5151;

public final class ExpAllItem extends class_1792 implements class_5151, WearableModelItem {
    private static final class_2960 MODEL_2D = class_2960.method_60655("cobblemonexpall", "exp_all_flat");
    private static final class_2960 MODEL_3D = class_2960.method_60655("cobblemonexpall", "exp_all");

    public ExpAllItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_2960 getModel2d() {
        return MODEL_2D;
    }

    @Override
    public class_2960 getModel3d() {
        return MODEL_3D;
    }

    /**
     * The returned slot decides where the game lets this item be equipped.
     */
    @Override
    public class_1304 method_7685() {
        return class_1304.field_6169;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43471("item.cobblemonexpall.exp_all.desc")
                .method_10862(class_2583.field_24360.method_10977(class_124.field_1080)));
    }
}
