/*
 * Hooks the end of PlayerBattleActor.awardExperience so that each native experience award is
 * followed by a call into ExpAllBattleShareService with the same actor, Pokémon and amount. That
 * service then decides whether to spread rewards across the rest of the party.
 */
package net.torteto.cobblemonexpall.mixin;

import com.cobblemon.mod.common.battles.actor.PlayerBattleActor;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

import net.torteto.cobblemonexpall.service.ExpAllBattleShareService;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PlayerBattleActor.class, remap = false)
public abstract class PlayerBattleActorMixin {

    @Inject(method = "awardExperience", at = @At("TAIL"), remap = false)
    private void cobblemonexpall$shareExperience(
        BattlePokemon battlePokemon,
        int experience,
        CallbackInfo callbackInfo
    ) {
        // The double cast lets the mixin pass itself as the target type, since at runtime this is
        // the PlayerBattleActor instance.
        ExpAllBattleShareService.shareFromBattleAward((PlayerBattleActor) (Object) this, battlePokemon, experience);
    }
}
