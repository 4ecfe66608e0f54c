package com.cobblemon.mod.common.api.battles.model;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.api.battles.model.actor.BattleSide;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.battles.BattleFaintedEvent;
import com.cobblemon.mod.common.battles.actor.PlayerBattleActor;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

// Stand-in for Cobblemon's PokemonBattle: two sides, and the rewards a faint sets off; the battle engine itself is not rebuilt.
public class PokemonBattle {
    private final BattleSide side1;
    private final BattleSide side2;

    public PokemonBattle(BattleSide side1, BattleSide side2) {
        this.side1 = side1;
        this.side2 = side2;
        side1.join(this, side2);
        side2.join(this, side1);
    }

    public boolean isPvP() {
        return side1.getActors().stream().allMatch(PlayerBattleActor.class::isInstance)
            && side2.getActors().stream().allMatch(PlayerBattleActor.class::isInstance);
    }

    /** Posts BATTLE_FAINTED, then gives each opposing Pokémon that faced the fainted one its experience and EV yield. */
    public void faint(BattlePokemon killed) {
        killed.getEffectedPokemon().fainted = true;
        CobblemonEvents.BATTLE_FAINTED.emit(new BattleFaintedEvent(killed));
        for (BattleActor actor : killed.getActor().getSide().getOppositeSide().getActors()) {
            for (BattlePokemon winner : actor.getPokemonList()) {
                if (winner.getFacedOpponents().contains(killed)) {
                    actor.awardExperience(winner, Cobblemon.INSTANCE.getExperienceCalculator().calculate(winner, killed, 1.0));
                    Cobblemon.INSTANCE.getEvYieldCalculator().calculate(winner, killed)
                        .forEach((stat, amount) -> winner.getEffectedPokemon().getEvs().add(stat, amount, this));
                }
            }
        }
    }
}
