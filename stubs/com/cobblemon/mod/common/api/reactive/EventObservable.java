package com.cobblemon.mod.common.api.reactive;

import com.cobblemon.mod.common.api.Priority;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

// Stand-in for Cobblemon's EventObservable: subscribers called in priority order, then in the order they came.
public final class EventObservable<T> {
    private final List<Map.Entry<Priority, Consumer<T>>> subscribers = new ArrayList<>();

    public void subscribe(Priority priority, Consumer<T> handler) {
        subscribers.add(Map.entry(priority, handler));
        subscribers.sort(Map.Entry.comparingByKey());
    }

    public void emit(T event) {
        for (Map.Entry<Priority, Consumer<T>> subscriber : List.copyOf(subscribers)) {
            subscriber.getValue().accept(event);
        }
    }
}
