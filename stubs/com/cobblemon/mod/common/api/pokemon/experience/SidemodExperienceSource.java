package com.cobblemon.mod.common.api.pokemon.experience;

// Stand-in for Cobblemon's experience source of a side mod.
public record SidemodExperienceSource(String sidemodId) {
}
