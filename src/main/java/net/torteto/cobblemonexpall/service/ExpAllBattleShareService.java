/*
 * Spreads battle experience and effort values from defeated opponents to party members that would
 * not otherwise get them. Work enters either from an experience award (shareFromBattleAward,
 * called by the mixin) or from one defeated opponent (shareDefeatedOpponent). Both paths funnel
 * into shareDefeatedOpponents, which checks PvP rules, the owner's two toggles and whether Exp All
 * is equipped, then walks each opponent against each non-fainted party member. A per-battle set of
 * player and opponent UUID pairs makes each opponent pay out at most once per player in a battle,
 * whichever path reaches it first.
 */
package net.torteto.cobblemonexpall.service;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.pokemon.experience.SidemodExperienceSource;
import com.cobblemon.mod.common.api.pokemon.stats.SidemodEvSource;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.tags.CobblemonItemTags;
import com.cobblemon.mod.common.battles.actor.PlayerBattleActor;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.torteto.cobblemonexpall.config.ExpAllConfigManager;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class ExpAllBattleShareService {
    /**
     * One shared source object tags every experience gain made here as coming from this mod.
     */
    private static final SidemodExperienceSource SHARED_EXPERIENCE_SOURCE =
        new SidemodExperienceSource("cobblemonexpall");
    /**
     * Battles are held as weak keys, so a battle's processed set can be dropped once nothing else
     * refers to the battle. markDefeatedOpponentProcessed also locks the map so computeIfAbsent
     * and add act as one step.
     */
    private static final Map<PokemonBattle, Set<DefeatedPokemonAward>> PROCESSED_DEFEATED_POKEMON =
        Collections.synchronizedMap(new WeakHashMap<>());

    private ExpAllBattleShareService() {
    }

    public static void shareFromBattleAward(
        PlayerBattleActor actor,
        BattlePokemon originalRecipientBattlePokemon,
        int experience
    ) {
        // Zero or negative awards leave nothing to share. Awards are also skipped when
        // getEffectedPokemon and getOriginalPokemon are not the same object, compared by
        // reference.
        if (experience <= 0 || originalRecipientBattlePokemon.getEffectedPokemon() != originalRecipientBattlePokemon.getOriginalPokemon()) {
            return;
        }

        // Without an entity there is no player whose settings and party could be read, so nothing
        // is shared.
        var owner = actor.getEntity();
        if (owner == null) {
            return;
        }

        // Every opponent this Pokémon faced is offered, and the dedup set skips those already paid
        // out. For example, with faced opponents A and B where A was handled by an earlier award,
        // only B goes through.
        shareDefeatedOpponents(actor, owner, originalRecipientBattlePokemon.getFacedOpponents(), originalRecipientBattlePokemon.getEffectedPokemon(), experience);
    }

    public static void shareDefeatedOpponent(
        PlayerBattleActor actor,
        BattlePokemon defeatedOpponent
    ) {
        var owner = actor.getEntity();
        if (owner == null) {
            return;
        }

        // Passing null and 0 means no original-recipient line is logged; the opponent is wrapped
        // as a one-element iterable for the shared loop.
        shareDefeatedOpponents(actor, owner, Collections.singleton(defeatedOpponent), null, 0);
    }

    private static void shareDefeatedOpponents(
        PlayerBattleActor actor,
        class_3222 owner,
        Iterable<BattlePokemon> defeatedOpponents,
        Pokemon originalRecipient,
        int originalExperience
    ) {
        var battle = actor.getBattle();
        // PvP battles pay out only when Cobblemon's own config allows PvP experience; this gate
        // blocks effort values too.
        if (battle.isPvP() && !Cobblemon.INSTANCE.getConfig().getAllowExperienceFromPvP()) {
            return;
        }

        var config = ExpAllConfigManager.get();
        boolean shareExperience = ExpAllToggleService.isExperienceSharingEnabled(owner);
        boolean shareEffortValues = ExpAllToggleService.isEffortValueSharingEnabled(owner);
        // When both toggles are off, the method returns before the equip check, so no chat log is
        // sent either.
        if (!shareExperience && !shareEffortValues) {
            return;
        }

        boolean expAllEquipped = ExpAllEquipResolver.isExpAllEquipped(owner);
        // Equip status is logged when chat logging is on and either the item is equipped or the
        // config asks to log the not-equipped case as well.
        if (config.chatLogging && (expAllEquipped || config.chatLogWhenNotEquipped)) {
            sendChatLog(owner, "Exp All equipped: " + expAllEquipped);
        }

        if (!expAllEquipped) {
            return;
        }

        // Only the award path passes a non-null recipient, so the defeated-opponent path never
        // logs this line.
        if (shareExperience && originalRecipient != null && config.chatLogging && config.chatLogOriginalRecipient) {
            sendExperienceChatLog(owner, originalRecipient, originalExperience);
        }

        PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().getParty(owner);
        for (BattlePokemon defeatedOpponent : defeatedOpponents) {
            // The pair is recorded before the party loop, so it stays marked even if no party
            // member ends up rewarded, and later calls for the same opponent and player skip it.
            if (!markDefeatedOpponentProcessed(battle, owner.method_5667(), defeatedOpponent.getUuid())) {
                continue;
            }

            for (Pokemon partyPokemon : party) {
                if (partyPokemon.isFainted()) {
                    continue;
                }

                // A party member is skipped in three cases: no battle Pokémon of this actor
                // matches it, it faced the opponent itself, or it holds an item tagged
                // EXPERIENCE_SHARE. Those last two already get rewards natively, so sharing would
                // double them.
                BattlePokemon recipientBattlePokemon = findBattlePokemon(actor, partyPokemon);
                if (recipientBattlePokemon == null || receivesNativeBattleRewards(recipientBattlePokemon, defeatedOpponent)) {
                    continue;
                }

                if (shareExperience) {
                    // Amounts come from Cobblemon's experience calculator with the configured
                    // shareMultiplier as its third argument, and only positive results are
                    // applied.
                    int sharedExperience = calculateSharedBattleExperience(recipientBattlePokemon, defeatedOpponent);
                    if (sharedExperience > 0) {
                        partyPokemon.addExperienceWithPlayer(owner, SHARED_EXPERIENCE_SOURCE, sharedExperience);
                        if (config.chatLogging && config.chatLogSharedRecipients) {
                            sendExperienceChatLog(owner, partyPokemon, sharedExperience);
                        }
                    }
                }

                if (shareEffortValues) {
                    shareEffortValues(partyPokemon, recipientBattlePokemon, defeatedOpponent);
                }
            }
        }
    }

    private static void sendExperienceChatLog(class_3222 owner, Pokemon pokemon, int experience) {
        // The display name is flattened with getString, so the chat line is plain text.
        sendChatLog(owner, pokemon.getDisplayName(false).getString() + " gained +" + experience + " experience!");
    }

    private static void sendChatLog(class_3222 owner, String message) {
        owner.method_43496(class_2561.method_43470(message));
    }

    /**
     * Does a linear search of this actor's battle Pokémon, matching on the UUID of each original
     * Pokémon, and returns null when the party member is not part of this battle.
     */
    private static BattlePokemon findBattlePokemon(
        PlayerBattleActor actor,
        Pokemon partyPokemon
    ) {
        for (BattlePokemon battlePokemon : actor.getPokemonList()) {
            if (battlePokemon.getOriginalPokemon().getUuid().equals(partyPokemon.getUuid())) {
                return battlePokemon;
            }
        }

        return null;
    }

    /**
     * Returns true when the recipient already faced this opponent or its effected Pokémon holds an
     * item in the EXPERIENCE_SHARE tag.
     */
    private static boolean receivesNativeBattleRewards(BattlePokemon recipient, BattlePokemon defeatedOpponent) {
        return recipient.getFacedOpponents().contains(defeatedOpponent)
            || recipient.getEffectedPokemon().heldItem().method_31573(CobblemonItemTags.EXPERIENCE_SHARE);
    }

    /**
     * The multiplier is read from the config on every call, so a config change applies to the next
     * award.
     */
    private static int calculateSharedBattleExperience(BattlePokemon recipient, BattlePokemon defeatedOpponent) {
        return Cobblemon.INSTANCE.getExperienceCalculator().calculate(
            recipient,
            defeatedOpponent,
            ExpAllConfigManager.get().shareMultiplier
        );
    }

    private static void shareEffortValues(
        Pokemon recipient,
        BattlePokemon recipientBattlePokemon,
        BattlePokemon defeatedOpponent
    ) {
        var source = new SidemodEvSource("cobblemonexpall", recipient);
        // Each stat and amount returned by Cobblemon's EV yield calculator is added to the party
        // Pokémon, with a source naming this mod and that recipient.
        Cobblemon.INSTANCE.getEvYieldCalculator().calculate(recipientBattlePokemon, defeatedOpponent).forEach((stat, amount) -> {
            recipient.getEvs().add(stat, amount, source);
        });
    }

    /**
     * Returns true only the first time a player and opponent pair is added for this battle.
     * HashSet.add returns false for a duplicate, which tells the caller to skip it.
     */
    private static boolean markDefeatedOpponentProcessed(PokemonBattle battle, UUID playerUuid, UUID defeatedPokemonUuid) {
        synchronized (PROCESSED_DEFEATED_POKEMON) {
            return PROCESSED_DEFEATED_POKEMON.computeIfAbsent(battle, ignored -> new HashSet<>())
                .add(new DefeatedPokemonAward(playerUuid, defeatedPokemonUuid));
        }
    }

    /**
     * Record equality compares both UUIDs, so the same opponent counts separately for different
     * players in one battle.
     */
    private record DefeatedPokemonAward(UUID playerUuid, UUID defeatedPokemonUuid) {
    }
}
