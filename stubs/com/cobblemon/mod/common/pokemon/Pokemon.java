package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.stats.Stats;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

// Stand-in for Cobblemon's Pokemon: a named Pokémon with its level, experience, EVs, held item and health.
public class Pokemon {
    /** The EVs that defeating this Pokémon yields. */
    public final Map<Stats, Integer> evYield = new EnumMap<>(Stats.class);
    public class_1799 heldItem = class_1799.EMPTY;
    public boolean fainted;
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final EVs evs = new EVs();
    private int level;
    private int experience;

    public Pokemon(String name, int level) {
        this.name = name;
        this.level = level;
        this.experience = level * level * level;
    }

    public UUID getUuid() {
        return uuid;
    }

    public class_2561 getDisplayName(boolean showTitle) {
        return class_2561.method_43470(name);
    }

    public int getLevel() {
        return level;
    }

    public int getExperience() {
        return experience;
    }

    public EVs getEvs() {
        return evs;
    }

    public class_1799 heldItem() {
        return heldItem;
    }

    public boolean isFainted() {
        return fainted;
    }

    /** Levels follow the medium fast curve: level n takes n cubed experience, up to level 100. */
    public void addExperienceWithPlayer(class_3222 player, Object source, int amount) {
        experience += amount;
        // One curve for all here; Cobblemon uses each species' own experience group.
        while (level < 100 && experience >= (level + 1) * (level + 1) * (level + 1)) {
            level++;
        }
    }
}
