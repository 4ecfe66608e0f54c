package com.cobblemon.mod.common.battles.pokemon;

import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

// Stand-in for Cobblemon's BattlePokemon: a Pokémon in battle, the form it fights in, and the opponents that it faced.
public class BattlePokemon {
    public BattleActor actor;
    private final Pokemon originalPokemon;
    private final Pokemon effectedPokemon;
    private final Set<BattlePokemon> facedOpponents = new HashSet<>();

    public BattlePokemon(Pokemon originalPokemon, Pokemon effectedPokemon) {
        this.originalPokemon = originalPokemon;
        this.effectedPokemon = effectedPokemon;
    }

    public BattleActor getActor() {
        return actor;
    }

    public UUID getUuid() {
        return effectedPokemon.getUuid();
    }

    public Pokemon getOriginalPokemon() {
        return originalPokemon;
    }

    public Pokemon getEffectedPokemon() {
        return effectedPokemon;
    }

    public Set<BattlePokemon> getFacedOpponents() {
        return facedOpponents;
    }
}
