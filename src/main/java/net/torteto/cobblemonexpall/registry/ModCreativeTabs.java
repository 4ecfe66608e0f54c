/*
 * Declares a deferred registry under the cobblemonexpall namespace with one tab entry, titled by
 * the translatable key itemGroup.cobblemonexpall. Its icon and its only listed entry both come
 * from ModItems.EXP_ALL. That supplier is read inside lambdas, so it is not resolved when this
 * class loads. register must be called for the deferred tab to take effect.
 */
package net.torteto.cobblemonexpall.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

public final class ModCreativeTabs {
    public static final DeferredRegister<class_1761> CREATIVE_MODE_TABS =
        DeferredRegister.create("cobblemonexpall", class_7924.field_44688);

    public static final RegistrySupplier<class_1761> MAIN = CREATIVE_MODE_TABS.register(
        "main",
        () -> class_1761.method_47307(class_1761.class_7915.field_41049, 0)
            .method_47321(class_2561.method_43471("itemGroup.cobblemonexpall"))
            .method_47320(() -> new class_1799(ModItems.EXP_ALL.get()))
            .method_47317((parameters, output) -> output.method_45421(ModItems.EXP_ALL.get()))
            .method_47324()
    );

    private ModCreativeTabs() {
    }

    public static void register() {
        CREATIVE_MODE_TABS.register();
    }
}
