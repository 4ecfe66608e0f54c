package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.stats.Stats;

import java.util.EnumMap;
import java.util.Map;

// Stand-in for Cobblemon's EVs: at most 252 in one stat and 510 in all.
public final class EVs {
    private final Map<Stats, Integer> values = new EnumMap<>(Stats.class);

    public int add(Stats stat, int amount, Object source) {
        int total = values.values().stream().mapToInt(Integer::intValue).sum();
        int added = Math.max(0, Math.min(amount, Math.min(252 - get(stat), 510 - total)));
        values.put(stat, get(stat) + added);
        return added;
    }

    public int get(Stats stat) {
        return values.getOrDefault(stat, 0);
    }
}
