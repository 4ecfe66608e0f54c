package dev.architectury.networking.simple;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;

// Stand-in for Architectury's client-to-server message, delivered to the integrated server.
public abstract class BaseC2SMessage {
    public abstract MessageType getType();

    public abstract void write(class_9129 buffer);

    public abstract void handle(NetworkManager.PacketContext context);

    public void sendToServer() {
        class_9129 buffer = new class_9129();
        write(buffer);
        MinecraftServer server = class_310.getInstance().server;
        // Handles the message directly on the integrated server, where Architectury would send a
        // packet.
        getType().decoder().apply(buffer).handle(new NetworkManager.PacketContext() {
            @Override
            public class_1657 getPlayer() {
                return server.player;
            }

            @Override
            public void queue(Runnable task) {
                server.execute(task);
            }
        });
    }
}
