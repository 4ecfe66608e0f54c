package com.cobblemon.mod.common.api.events;

import com.cobblemon.mod.common.api.events.battles.BattleFaintedEvent;
import com.cobblemon.mod.common.api.reactive.EventObservable;

// Stand-in for Cobblemon's events: only the battle faint.
public final class CobblemonEvents {
    public static final EventObservable<BattleFaintedEvent> BATTLE_FAINTED = new EventObservable<>();

    private CobblemonEvents() {
    }
}
