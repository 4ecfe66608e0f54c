package com.cobblemon.mod.common.api.pokemon.stats;

import com.cobblemon.mod.common.pokemon.Pokemon;

// Stand-in for Cobblemon's EV source of a side mod.
public record SidemodEvSource(String sidemodId, Pokemon pokemon) {
}
