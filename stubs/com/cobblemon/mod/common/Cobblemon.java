package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

// Stand-in for Cobblemon's main object: its config, the players' parties and its experience and EV yield calculators.
public final class Cobblemon {
    public static final Cobblemon INSTANCE = new Cobblemon();
    /** The base experience yield of every species here, which has no species data. */
    private static final int BASE_EXPERIENCE_YIELD = 64;

    private final Config config = new Config();
    private final Storage storage = new Storage();

    private Cobblemon() {
    }

    public Config getConfig() {
        return config;
    }

    public Storage getStorage() {
        return storage;
    }

    /** The scaled formula of the main series: more for an opponent of a higher level than the winner's. */
    public ExperienceCalculator getExperienceCalculator() {
        return (winner, defeated, multiplier) -> {
            double defeatedLevel = defeated.getEffectedPokemon().getLevel();
            double winnerLevel = winner.getEffectedPokemon().getLevel();
            double scale = Math.pow((2 * defeatedLevel + 10) / (defeatedLevel + winnerLevel + 10), 2.5);
            return (int) Math.round((BASE_EXPERIENCE_YIELD * defeatedLevel / 5 * scale + 1) * multiplier);
        };
    }

    public EvYieldCalculator getEvYieldCalculator() {
        return (winner, defeated) -> defeated.getOriginalPokemon().evYield;
    }

    public interface ExperienceCalculator {
        int calculate(BattlePokemon battlePokemon, BattlePokemon opponent, double multiplier);
    }

    public interface EvYieldCalculator {
        Map<Stats, Integer> calculate(BattlePokemon battlePokemon, BattlePokemon opponent);
    }

    public static final class Config {
        public boolean allowExperienceFromPvP = true;

        public boolean getAllowExperienceFromPvP() {
            return allowExperienceFromPvP;
        }
    }

    public static final class Storage {
        private final Map<UUID, PlayerPartyStore> parties = new HashMap<>();

        public PlayerPartyStore getParty(class_3222 player) {
            return parties.computeIfAbsent(player.method_5667(), uuid -> new PlayerPartyStore());
        }
    }
}
