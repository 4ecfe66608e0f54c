/*
 * Plays the game as text, where Minecraft's client opens a window and takes real input. Mods on
 * the class path are loaded from their fabric.mod.json files. Their controls, creative tabs and
 * item tooltips are printed. Each line of standard input is then run as one player's action, and
 * the world is saved once input ends.
 */
package net.minecraft.client.main;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.CobblemonItems;
import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.api.battles.model.actor.BattleSide;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.battles.actor.PlayerBattleActor;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.architectury.platform.Platform;

import io.wispforest.accessories.api.AccessoriesCapability;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1304;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import top.theillusivec4.curios.api.CuriosApi;

// Stand-in for the game: loads the mods on the class path as Fabric Loader does, then plays one player's actions from standard input.
public final class Main {
    private static final String USAGE = "Usage: press <key> | wear head|accessories|curios"
        + " | party <name> <level> [fainted] [exp_share] | battle <name> <level> [<stat>=<n> ...] [pvp]";
    private static class_310 client;

    private Main() {
    }

    /** Arguments: ids of further mods to count as loaded (accessories, curios, fix_cobblemon_pokemon_experience). */
    public static void main(String[] args) throws Exception {
        loadMods(args);
        for (class_304 key : KeyBindingHelper.KEY_MAPPINGS) {
            System.out.println("Control: " + class_2477.getOrDefault(key.category) + " > "
                + class_2477.getOrDefault(key.name) + " [" + (char) key.key + "]");
        }
        for (class_1761 tab : class_7924.field_44688.entries().values()) {
            System.out.println("Creative tab: " + tab.title.getString());
            List<class_1792> tabItems = tab.items();
            for (Map.Entry<class_2960, class_1792> item : class_7924.field_41197.entries().entrySet()) {
                if (tabItems.contains(item.getValue())) {
                    List<class_2561> tooltip = new ArrayList<>();
                    item.getValue().method_7851(new class_1799(item.getValue()), null, tooltip, null);
                    System.out.println("  " + class_2477.getOrDefault("item." + item.getKey().toString().replace(':', '.')));
                    tooltip.forEach(line -> System.out.println("    " + line.getString()));
                }
            }
        }

        join(Platform.getGameFolder().resolve("world"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) {
                run(line).forEach(System.out::println);
            }
        }
        client.server.save();
        System.out.println("Saved the world");
    }

    /** Reads every fabric.mod.json on the class path, then calls each main entrypoint, then each client one. */
    public static void loadMods(String... extraModIds) throws Exception {
        Platform.LOADED_MODS.addAll(List.of(extraModIds));
        Map<String, List<Object>> entrypoints = Map.of("main", new ArrayList<>(), "client", new ArrayList<>());
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            Platform.LOADED_MODS.add(mod.get("id").getAsString());
            class_2477.load(mod.get("id").getAsString());
            for (Map.Entry<String, JsonElement> side : mod.getAsJsonObject("entrypoints").entrySet()) {
                for (JsonElement name : side.getValue().getAsJsonArray()) {
                    // Each entry must name a class with a no-argument constructor, whereas Fabric
                    // Loader also accepts field and method references and object entries with a
                    // language adapter.
                    entrypoints.get(side.getKey()).add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
                }
            }
        }
        entrypoints.get("main").forEach(entrypoint -> ((ModInitializer) entrypoint).onInitialize());
        entrypoints.get("client").forEach(entrypoint -> ((ClientModInitializer) entrypoint).onInitializeClient());
    }

    /** Opens the world in that folder with one player, named so that its offline UUID is the same every run. */
    public static class_3222 join(Path worldFolder) {
        client = new class_310(new MinecraftServer(worldFolder, "Player"));
        return client.server.player;
    }

    /** Plays one action and returns what the player sees: chat and action bar lines, then the action's result. */
    public static List<String> run(String line) {
        String[] words = line.trim().split("\\s+");
        class_3222 player = client.server.player;
        List<String> results = new ArrayList<>();
        try {
            switch (words[0]) {
                case "press" -> press(words[1]);
                case "wear" -> results.add(wear(player, words[1]));
                case "party" -> results.add(party(player, words));
                case "battle" -> battle(player, words, results);
                default -> results.add(USAGE);
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException exception) {
            results.add(USAGE);
        }
        List<String> shown = new ArrayList<>(player.shownLines);
        player.shownLines.clear();
        shown.addAll(results);
        return shown;
    }

    /** The mappings bound to that key count a click, then the client and the server tick. */
    private static void press(String key) {
        if (key.length() != 1) {
            throw new IllegalArgumentException(key);
        }
        // Keys come from typed characters here rather than GLFW events; upper-casing gives GLFW's
        // code, whose letter codes equal their capitals' ASCII values, so 'k' becomes 75.
        int keyCode = Character.toUpperCase(key.charAt(0));
        KeyBindingHelper.KEY_MAPPINGS.stream().filter(mapping -> mapping.key == keyCode).forEach(class_304::click);
        client.tick();
    }

    private static String wear(class_3222 player, String slot) {
        class_1799 expAll = new class_1799(class_7924.field_41197.get(class_2960.method_60655("cobblemonexpall", "exp_all")));
        if (!List.of("head", "accessories", "curios").contains(slot)) {
            throw new IllegalArgumentException(slot);
        }
        if (!slot.equals("head") && !Platform.isModLoaded(slot)) {
            return "There is no " + slot + " slot: start the game with the mod id " + slot;
        }
        switch (slot) {
            case "head" -> player.setItemSlot(class_1304.field_6169, expAll);
            case "accessories" -> AccessoriesCapability.attach(player).getContainers()
                .computeIfAbsent("exp_all", name -> new AccessoriesCapability.Container()).stack = expAll;
            case "curios" -> CuriosApi.attach(player).handlers.computeIfAbsent("exp_all", name -> new CuriosApi.StacksHandler()).stack = expAll;
        }
        return "Wearing the Exp All in the " + slot + " slot";
    }

    private static String party(class_3222 player, String[] words) {
        Pokemon pokemon = new Pokemon(words[1], Integer.parseInt(words[2]));
        for (String flag : Arrays.copyOfRange(words, 3, words.length)) {
            switch (flag) {
                case "fainted" -> pokemon.fainted = true;
                case "exp_share" -> pokemon.heldItem = new class_1799(CobblemonItems.EXP_SHARE);
                default -> throw new IllegalArgumentException(flag);
            }
        }
        Cobblemon.INSTANCE.getStorage().getParty(player).add(pokemon);
        return words[1] + " joined the party";
    }

    /** The whole party against one opponent; the first healthy member leads, faces it and knocks it out. */
    private static void battle(class_3222 player, String[] words, List<String> results) {
        Pokemon opponent = new Pokemon(words[1], Integer.parseInt(words[2]));
        boolean pvp = false;
        for (String word : Arrays.copyOfRange(words, 3, words.length)) {
            if (word.equals("pvp")) {
                pvp = true;
            } else {
                String[] evYield = word.split("=", 2);
                opponent.evYield.put(Stats.valueOf(evYield[0].toUpperCase(Locale.ROOT)), Integer.parseInt(evYield[1]));
            }
        }

        List<BattlePokemon> team = new ArrayList<>();
        Cobblemon.INSTANCE.getStorage().getParty(player).forEach(member -> team.add(new BattlePokemon(member, member)));
        BattlePokemon lead = team.stream().filter(member -> !member.getOriginalPokemon().isFainted()).findFirst().orElse(null);
        if (lead == null) {
            results.add("No healthy Pokémon in the party to battle with");
            return;
        }

        BattlePokemon opposing = new BattlePokemon(opponent, opponent);
        // No turns are played here: the lead is only recorded as having faced the opponent, which
        // is then knocked out at once.
        BattleActor opposingActor = pvp ? new PlayerBattleActor(new class_3222(client.server, "Rival"), opposing) : new BattleActor(opposing);
        PokemonBattle battle = new PokemonBattle(
            new BattleSide(new PlayerBattleActor(player, team.toArray(BattlePokemon[]::new))), new BattleSide(opposingActor));
        lead.getFacedOpponents().add(opposing);
        battle.faint(opposing);

        results.add(lead.getOriginalPokemon().getDisplayName(false).getString() + " knocked out " + words[1]);
        for (BattlePokemon member : team) {
            Pokemon pokemon = member.getOriginalPokemon();
            String evs = Arrays.stream(Stats.values()).filter(stat -> pokemon.getEvs().get(stat) > 0)
                .map(stat -> stat.name().toLowerCase(Locale.ROOT) + "=" + pokemon.getEvs().get(stat))
                .collect(Collectors.joining(" "));
            results.add(pokemon.getDisplayName(false).getString() + ": level " + pokemon.getLevel() + ", "
                + pokemon.getExperience() + " experience, EVs " + (evs.isEmpty() ? "none" : evs));
        }
    }
}
