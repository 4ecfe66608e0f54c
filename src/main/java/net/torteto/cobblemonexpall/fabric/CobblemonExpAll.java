/*
 * Fabric main entrypoint that forwards startup to the shared common initializer.
 */
package net.torteto.cobblemonexpall.fabric;

import net.fabricmc.api.ModInitializer;

public final class CobblemonExpAll implements ModInitializer {
    @Override
    public void onInitialize() {
        net.torteto.cobblemonexpall.CobblemonExpAll.init();
    }
}
