/*
 * Common startup that runs once per process: the guard flag turns repeat calls into no-ops, and
 * config is loaded before the compatibility hook, networking, items and creative tabs are set up,
 * in that order.
 */
package net.torteto.cobblemonexpall;

import net.torteto.cobblemonexpall.compat.FixCobblemonPokemonExperienceCompat;
import net.torteto.cobblemonexpall.config.ExpAllConfigManager;
import net.torteto.cobblemonexpall.network.ExpAllNetworking;
import net.torteto.cobblemonexpall.registry.ModCreativeTabs;
import net.torteto.cobblemonexpall.registry.ModItems;

public final class CobblemonExpAll {
    public static final String MOD_ID = "cobblemonexpall";

    private static boolean initialized;

    public static void init() {
        if (initialized) {
            return;
        }

        initialized = true;
        ExpAllConfigManager.load();
        FixCobblemonPokemonExperienceCompat.init();
        ExpAllNetworking.init();
        ModItems.register();
        ModCreativeTabs.register();
    }
}
