/*
 * Bridges to another mod only when that mod is loaded. init subscribes to Cobblemon's
 * battle-fainted event at the lowest priority. Each time a Pokémon faints, every player actor on
 * the opposing side is passed to the share service together with the fainted Pokémon. Without that
 * mod present, nothing is subscribed.
 */
package net.torteto.cobblemonexpall.compat;

import com.cobblemon.mod.common.api.Priority;
import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.battles.BattleFaintedEvent;
import com.cobblemon.mod.common.battles.actor.PlayerBattleActor;

import dev.architectury.platform.Platform;

import net.torteto.cobblemonexpall.service.ExpAllBattleShareService;

public final class FixCobblemonPokemonExperienceCompat {
    private static final String MOD_ID = "fix_cobblemon_pokemon_experience";

    private FixCobblemonPokemonExperienceCompat() {
    }

    public static void init() {
        if (!Platform.isModLoaded(MOD_ID)) {
            return;
        }

        CobblemonEvents.BATTLE_FAINTED.subscribe(Priority.LOWEST, FixCobblemonPokemonExperienceCompat::onBattleFainted);
    }

    private static void onBattleFainted(BattleFaintedEvent event) {
        for (BattleActor opposingActor : event.getKilled().getActor().getSide().getOppositeSide().getActors()) {
            // Actors that are not players are skipped.
            if (opposingActor instanceof PlayerBattleActor playerActor) {
                ExpAllBattleShareService.shareDefeatedOpponent(playerActor, event.getKilled());
            }
        }
    }
}
