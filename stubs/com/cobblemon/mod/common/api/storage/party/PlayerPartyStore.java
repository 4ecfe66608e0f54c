package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Stand-in for Cobblemon's PlayerPartyStore: a player's party, in order.
public class PlayerPartyStore implements Iterable<Pokemon> {
    private final List<Pokemon> pokemon = new ArrayList<>();

    /**
     * Unlike Cobblemon's party, which has six slots, this list has no size limit.
     */
    public boolean add(Pokemon added) {
        return pokemon.add(added);
    }

    @Override
    public Iterator<Pokemon> iterator() {
        return pokemon.iterator();
    }
}
