package dev.architectury.networking;

import net.minecraft.class_1657;

// Stand-in for Architectury's NetworkManager: only the context a received message is handled in.
public final class NetworkManager {
    private NetworkManager() {
    }

    public interface PacketContext {
        class_1657 getPlayer();

        void queue(Runnable task);
    }
}
