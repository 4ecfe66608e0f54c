/*
 * Reads and flips each player's experience and effort-value sharing flags, kept in
 * ExpAllPlayerSettingsData and keyed by the player's method_5667 value. Each toggle reads the
 * current flag, stores its negation and sends the player a translatable enabled or disabled
 * message with true as the second argument. It then returns the new state, which the network
 * messages use to flip settings and the battle share service reads.
 */
package net.torteto.cobblemonexpall.service;

import net.torteto.cobblemonexpall.data.ExpAllPlayerSettingsData;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class ExpAllToggleService {
    private ExpAllToggleService() {
    }

    public static boolean isExperienceSharingEnabled(class_3222 player) {
        return ExpAllPlayerSettingsData.get(player).isExperienceSharingEnabled(player.method_5667());
    }

    public static boolean isEffortValueSharingEnabled(class_3222 player) {
        return ExpAllPlayerSettingsData.get(player).isEffortValueSharingEnabled(player.method_5667());
    }

    public static boolean toggleExperienceSharing(class_3222 player) {
        var data = ExpAllPlayerSettingsData.get(player);
        // Negating the stored value means two toggles in a row restore the setting; the first
        // result depends on what the settings data returns for a UUID it has never stored.
        boolean enabled = !data.isExperienceSharingEnabled(player.method_5667());
        data.setExperienceSharingEnabled(player.method_5667(), enabled);
        player.method_7353(class_2561.method_43471(
            enabled ? "message.cobblemonexpall.exp_sharing.enabled" : "message.cobblemonexpall.exp_sharing.disabled"
        ), true);
        return enabled;
    }

    public static boolean toggleEffortValueSharing(class_3222 player) {
        var data = ExpAllPlayerSettingsData.get(player);
        boolean enabled = !data.isEffortValueSharingEnabled(player.method_5667());
        data.setEffortValueSharingEnabled(player.method_5667(), enabled);
        player.method_7353(class_2561.method_43471(
            enabled ? "message.cobblemonexpall.ev_sharing.enabled" : "message.cobblemonexpall.ev_sharing.disabled"
        ), true);
        return enabled;
    }
}
