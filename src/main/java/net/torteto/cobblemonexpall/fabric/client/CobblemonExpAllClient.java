/*
 * Fabric client entrypoint that registers both toggle key bindings with Fabric, then starts the
 * tick listener that polls them.
 */
package net.torteto.cobblemonexpall.fabric.client;

import net.torteto.cobblemonexpall.client.ExpAllClient;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public final class CobblemonExpAllClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        KeyBindingHelper.registerKeyBinding(ExpAllClient.toggleExpShareKey());
        KeyBindingHelper.registerKeyBinding(ExpAllClient.toggleEvShareKey());
        ExpAllClient.init();
    }
}
