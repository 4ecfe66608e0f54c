/*
 * Builds a small battle from the stubbed Cobblemon classes and checks what the Exp All pays the
 * owner's benched party members. Payment happens when the lead is awarded experience or when the
 * foe's faint is posted. Every Pokémon starts at level 10, which on the stub's cubic curve is 1000
 * experience, the base that assertGained adds to. Each battle call makes a new owner, so toggles
 * and parties from earlier calls are not reused. Cobblemon's config and the Exp All config are
 * static, so the tests that change them restore them.
 */
package net.torteto.cobblemonexpall.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.CobblemonItems;
import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.api.battles.model.actor.BattleSide;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.battles.BattleFaintedEvent;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.battles.actor.PlayerBattleActor;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;
import com.cobblemon.mod.common.pokemon.Pokemon;

import dev.architectury.platform.Platform;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.torteto.cobblemonexpall.config.ExpAllConfigManager;
import net.torteto.cobblemonexpall.registry.ModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExpAllBattleShareServiceTest {
    @TempDir
    static Path gameFolder;
    private static MinecraftServer server;
    /**
     * Counts owners across tests to give each battle a new player name.
     */
    private static int owners;

    private final Pokemon lead = new Pokemon("Lead", 10);
    private final Pokemon bench = new Pokemon("Bench", 10);
    private final Pokemon holder = new Pokemon("Holder", 10);
    private final Pokemon foe = new Pokemon("Foe", 12);
    private final BattlePokemon leadInBattle = new BattlePokemon(lead, lead);
    private final BattlePokemon benchInBattle = new BattlePokemon(bench, bench);
    private final BattlePokemon foeInBattle = new BattlePokemon(foe, foe);
    private class_3222 owner;
    private PlayerBattleActor actor;

    @BeforeAll
    static void start() throws Exception {
        Platform.gameFolder = gameFolder;
        Main.loadMods("fix_cobblemon_pokemon_experience");
        server = Main.join(gameFolder.resolve("world")).method_5682();
    }

    /** The owner's party of three, led by the one that faced the foe, and an Exp Share holder. */
    private void battle(boolean wearing, boolean pvp) {
        owner = new class_3222(server, "Owner" + ++owners);
        if (wearing) {
            owner.setItemSlot(class_1304.field_6169, new class_1799(ModItems.EXP_ALL.get()));
        }
        holder.heldItem = new class_1799(CobblemonItems.EXP_SHARE);
        // The foe yields 2 Speed EVs, the EV amount the bench is expected to receive.
        foe.evYield.put(Stats.SPEED, 2);
        List.of(lead, bench, holder).forEach(Cobblemon.INSTANCE.getStorage().getParty(owner)::add);
        actor = new PlayerBattleActor(owner, leadInBattle, benchInBattle, new BattlePokemon(holder, holder));
        BattleActor foeActor = pvp ? new PlayerBattleActor(new class_3222(server, "Rival"), foeInBattle) : new BattleActor(foeInBattle);
        new PokemonBattle(new BattleSide(actor), new BattleSide(foeActor));
        // Only the lead faced the foe, which leaves the bench and the holder as the members the
        // Exp All can share with.
        leadInBattle.getFacedOpponents().add(foeInBattle);
    }

    private int share() {
        // For the level 10 bench against the level 12 foe at 0.5, the default shareMultiplier:
        // (34/32)^2.5 ≈ 1.1637, and 64 × 12 / 5 × 1.1637 + 1 ≈ 179.7. Halved, that is 89.9, which
        // rounds to 90.
        return Cobblemon.INSTANCE.getExperienceCalculator().calculate(benchInBattle, foeInBattle, 0.5D);
    }

    private static void assertGained(Pokemon pokemon, int experience, int speedEvs) {
        assertEquals(1000 + experience, pokemon.getExperience());
        assertEquals(speedEvs, pokemon.getEvs().get(Stats.SPEED));
    }

    @Test
    void benchedMembersGetTheScaledShareOfTheWovenAward() {
        battle(true, false);
        int share = share();
        actor.awardExperience(leadInBattle, 100);
        assertGained(bench, share, 2);
        // The lead gets exactly the 100 awarded and no EVs. The holder of Cobblemon's Exp Share
        // gets nothing on this path.
        assertGained(lead, 100, 0);
        assertGained(holder, 0, 0);
    }

    @Test
    void nothingIsSharedWithoutTheExpAllOrInPvpWhenCobblemonAllowsNoPvpExperience() {
        battle(false, false);
        actor.awardExperience(leadInBattle, 100);
        assertGained(bench, 0, 0);

        battle(true, true);
        // Cobblemon's config is one shared instance, so the flag is put back before the assert,
        // which could fail and skip any later restore.
        Cobblemon.INSTANCE.getConfig().allowExperienceFromPvP = false;
        actor.awardExperience(leadInBattle, 100);
        Cobblemon.INSTANCE.getConfig().allowExperienceFromPvP = true;
        assertGained(bench, 0, 0);
    }

    @Test
    void withExperienceSharingOffOnlyEvsAreSharedAndFaintedMembersGetNothing() {
        battle(true, false);
        ExpAllToggleService.toggleExperienceSharing(owner);
        // With the holder fainted and its Exp Share removed, its zero gain can only come from
        // fainting.
        holder.fainted = true;
        holder.heldItem = class_1799.EMPTY;
        actor.awardExperience(leadInBattle, 100);
        assertGained(bench, 0, 2);
        assertGained(holder, 0, 0);
    }

    @Test
    void anOpponentIsSharedOnceABattleThroughEitherPath() {
        battle(true, false);
        int share = share();
        // Posting the faint event directly pays the bench once. The two awards after it must not
        // pay the bench again for the same foe in the same battle.
        CobblemonEvents.BATTLE_FAINTED.emit(new BattleFaintedEvent(foeInBattle));
        assertGained(bench, share, 2);
        actor.awardExperience(leadInBattle, 100);
        actor.awardExperience(leadInBattle, 100);
        assertGained(bench, share, 2);
    }

    @Test
    void chatLoggingNamesTheRecipients() {
        battle(true, false);
        int share = share();
        // The Exp All config is shared, so logging is turned off again right after the award.
        ExpAllConfigManager.get().chatLogging = true;
        actor.awardExperience(leadInBattle, 100);
        ExpAllConfigManager.get().chatLogging = false;
        assertEquals(List.of("Exp All equipped: true", "Lead gained +100 experience!", "Bench gained +" + share + " experience!"),
            owner.shownLines);
    }
}
