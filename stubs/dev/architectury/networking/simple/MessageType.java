package dev.architectury.networking.simple;

import java.util.function.Function;

import net.minecraft.class_9129;

// Stand-in for Architectury's MessageType: a message's id and its decoder.
public record MessageType(String id, Function<class_9129, BaseC2SMessage> decoder) {
}
