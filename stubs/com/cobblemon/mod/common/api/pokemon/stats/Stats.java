package com.cobblemon.mod.common.api.pokemon.stats;

// Stand-in for Cobblemon's permanent stats.
public enum Stats {
    /**
     * Cobblemon's Stats also lists EVASION and ACCURACY.
     */
    HP, ATTACK, DEFENCE, SPECIAL_ATTACK, SPECIAL_DEFENCE, SPEED
}
