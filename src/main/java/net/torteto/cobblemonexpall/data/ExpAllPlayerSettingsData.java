/*
 * Persists per-player sharing toggles for experience and effort values as saved data held in the
 * overworld's storage, so one instance serves the whole server. The map keeps only players whose
 * settings differ from the default of both enabled, and readers fall back to that default for
 * anyone absent. Setters go through update, which marks the data dirty only on a real change. The
 * save and load methods convert the map to and from a list of per-player tags.
 */
package net.torteto.cobblemonexpall.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

public final class ExpAllPlayerSettingsData extends class_18 {
    private static final String DATA_NAME = "cobblemonexpall_player_settings";
    private static final String PLAYERS_KEY = "Players";
    private static final String UUID_KEY = "UUID";
    private static final String EXP_SHARING_KEY = "ExperienceSharing";
    private static final String EV_SHARING_KEY = "EffortValueSharing";
    /**
     * Both sharing kinds are on unless a player turns one off, and this value also decides which
     * entries are dropped from the map.
     */
    private static final PlayerSettings DEFAULT_SETTINGS = new PlayerSettings(true, true);
    private static final class_18.class_8645<ExpAllPlayerSettingsData> FACTORY = new class_18.class_8645<>(
            ExpAllPlayerSettingsData::new,
            ExpAllPlayerSettingsData::load,
            null
    );

    private final Map<UUID, PlayerSettings> playerSettings = new HashMap<>();

    /**
     * Fetches the existing instance, or creates an empty one through FACTORY under DATA_NAME,
     * always from the overworld whatever dimension the player is in.
     */
    public static ExpAllPlayerSettingsData get(class_3222 player) {
        return player.method_5682().method_30002().method_17983().method_17924(FACTORY, DATA_NAME);
    }

    public boolean isExperienceSharingEnabled(UUID playerUuid) {
        return settingsFor(playerUuid).experienceSharingEnabled();
    }

    public boolean isEffortValueSharingEnabled(UUID playerUuid) {
        return settingsFor(playerUuid).effortValueSharingEnabled();
    }

    /**
     * Keeps the other flag as it is; for example, a player at the default who turns experience off
     * becomes (false, true).
     */
    public void setExperienceSharingEnabled(UUID playerUuid, boolean enabled) {
        PlayerSettings current = settingsFor(playerUuid);
        update(playerUuid, new PlayerSettings(enabled, current.effortValueSharingEnabled()));
    }

    public void setEffortValueSharingEnabled(UUID playerUuid, boolean enabled) {
        PlayerSettings current = settingsFor(playerUuid);
        update(playerUuid, new PlayerSettings(current.experienceSharingEnabled(), enabled));
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        class_2499 players = new class_2499();

        for (Map.Entry<UUID, PlayerSettings> entry : playerSettings.entrySet()) {
            class_2487 playerTag = new class_2487();
            playerTag.method_25927(UUID_KEY, entry.getKey());
            playerTag.method_10556(EXP_SHARING_KEY, entry.getValue().experienceSharingEnabled());
            playerTag.method_10556(EV_SHARING_KEY, entry.getValue().effortValueSharingEnabled());
            players.add(playerTag);
        }

        tag.method_10566(PLAYERS_KEY, players);
        return tag;
    }

    private static ExpAllPlayerSettingsData load(class_2487 tag, class_7225.class_7874 registries) {
        ExpAllPlayerSettingsData data = new ExpAllPlayerSettingsData();
        class_2499 players = tag.method_10554(PLAYERS_KEY, 10);

        for (int index = 0; index < players.size(); index++) {
            class_2487 playerTag = players.method_10602(index);
            if (!playerTag.method_25928(UUID_KEY)) {
                continue;
            }

            // A flag that is missing from the tag, or not stored as the type checked, loads as
            // true, which matches the default.
            boolean experienceSharing = !playerTag.method_10573(EXP_SHARING_KEY, 1) || playerTag.method_10577(EXP_SHARING_KEY);
            boolean effortValueSharing = !playerTag.method_10573(EV_SHARING_KEY, 1) || playerTag.method_10577(EV_SHARING_KEY);
            PlayerSettings settings = new PlayerSettings(experienceSharing, effortValueSharing);
            // Entries equal to the default are not stored, so the loaded map stays as sparse as
            // update keeps it.
            if (!settings.equals(DEFAULT_SETTINGS)) {
                data.playerSettings.put(playerTag.method_25926(UUID_KEY), settings);
            }
        }

        return data;
    }

    private PlayerSettings settingsFor(UUID playerUuid) {
        return playerSettings.getOrDefault(playerUuid, DEFAULT_SETTINGS);
    }

    private void update(UUID playerUuid, PlayerSettings settings) {
        PlayerSettings current = settingsFor(playerUuid);
        // Unchanged settings return early so the data is not marked dirty needlessly.
        if (current.equals(settings)) {
            return;
        }

        // Returning to (true, true) removes the entry instead of storing it, for example when
        // experience is turned back on after (false, true).
        if (settings.equals(DEFAULT_SETTINGS)) {
            playerSettings.remove(playerUuid);
        } else {
            playerSettings.put(playerUuid, settings);
        }

        method_80();
    }

    private record PlayerSettings(boolean experienceSharingEnabled, boolean effortValueSharingEnabled) {
    }
}
