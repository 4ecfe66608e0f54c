package dev.architectury.networking.simple;

import java.util.function.Function;

import net.minecraft.class_9129;

// Stand-in for Architectury's SimpleNetworkManager: names a mod's message types and keeps their decoders.
public final class SimpleNetworkManager {
    private final String namespace;

    private SimpleNetworkManager(String namespace) {
        this.namespace = namespace;
    }

    public static SimpleNetworkManager create(String namespace) {
        return new SimpleNetworkManager(namespace);
    }

    /**
     * Registers nothing for networking here, unlike Architectury.
     */
    public MessageType registerC2S(String id, Function<class_9129, BaseC2SMessage> decoder) {
        return new MessageType(namespace + ":" + id, decoder);
    }
}
