package com.cobblemon.mod.common.api.battles.model.actor;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;

import java.util.List;

// Stand-in for Cobblemon's BattleSide: the actors on one side of a battle.
public final class BattleSide {
    private final List<BattleActor> actors;
    private PokemonBattle battle;
    private BattleSide oppositeSide;

    public BattleSide(BattleActor... actors) {
        this.actors = List.of(actors);
        for (BattleActor actor : actors) {
            actor.side = this;
        }
    }

    public void join(PokemonBattle battle, BattleSide oppositeSide) {
        this.battle = battle;
        this.oppositeSide = oppositeSide;
    }

    public PokemonBattle getBattle() {
        return battle;
    }

    public BattleSide getOppositeSide() {
        return oppositeSide;
    }

    public List<BattleActor> getActors() {
        return actors;
    }
}
