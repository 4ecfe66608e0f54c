/*
 * Declares a deferred item registry under the cobblemonexpall namespace with two entries: exp_all,
 * built as an ExpAllItem, and exp_all_flat, built as a plain class_1792. Each is given
 * method_7889(1) on its settings. Entries exist only after register is called, and EXP_ALL.get()
 * is the item the equip checks compare stacks against.
 */
package net.torteto.cobblemonexpall.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.torteto.cobblemonexpall.item.ExpAllItem;
import net.minecraft.class_1792;
import net.minecraft.class_7924;

public final class ModItems {
    public static final DeferredRegister<class_1792> ITEMS =
        DeferredRegister.create("cobblemonexpall", class_7924.field_41197);

    public static final RegistrySupplier<class_1792> EXP_ALL =
        ITEMS.register("exp_all", () -> new ExpAllItem(new class_1792.class_1793().method_7889(1)));

    public static final RegistrySupplier<class_1792> EXP_ALL_FLAT =
        ITEMS.register("exp_all_flat", () -> new class_1792(new class_1792.class_1793().method_7889(1)));

    private ModItems() {
    }

    public static void register() {
        ITEMS.register();
    }
}
