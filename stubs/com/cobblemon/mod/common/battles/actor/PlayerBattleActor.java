package com.cobblemon.mod.common.battles.actor;

import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

import net.minecraft.class_3222;

// Stand-in for Cobblemon's PlayerBattleActor: a player's side; PlayerBattleActorMixin is woven into awardExperience.
public class PlayerBattleActor extends BattleActor {
    private final class_3222 entity;

    public PlayerBattleActor(class_3222 entity, BattlePokemon... pokemonList) {
        super(pokemonList);
        this.entity = entity;
    }

    public class_3222 getEntity() {
        return entity;
    }

    @Override
    public void awardExperience(BattlePokemon battlePokemon, int experience) {
        if (experience > 0 && battlePokemon.getEffectedPokemon() == battlePokemon.getOriginalPokemon()) {
            battlePokemon.getEffectedPokemon().addExperienceWithPlayer(entity, getBattle(), experience);
        }
    }
}
