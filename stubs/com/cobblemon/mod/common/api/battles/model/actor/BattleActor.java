package com.cobblemon.mod.common.api.battles.model.actor;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

import java.util.List;

// Stand-in for Cobblemon's BattleActor: a wild Pokémon or trainer with its battlers; a wild one is awarded nothing.
public class BattleActor {
    private final List<BattlePokemon> pokemonList;
    BattleSide side;

    public BattleActor(BattlePokemon... pokemonList) {
        this.pokemonList = List.of(pokemonList);
        for (BattlePokemon battlePokemon : pokemonList) {
            battlePokemon.actor = this;
        }
    }

    public BattleSide getSide() {
        return side;
    }

    public PokemonBattle getBattle() {
        return side.getBattle();
    }

    public List<BattlePokemon> getPokemonList() {
        return pokemonList;
    }

    public void awardExperience(BattlePokemon battlePokemon, int experience) {
    }
}
