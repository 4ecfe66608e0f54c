package net.minecraft;

import dev.architectury.event.events.client.ClientTickEvent;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's client, joined to its integrated server.
public final class class_310 {
    private static class_310 instance;

    public final MinecraftServer server;

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 getInstance() {
        return instance;
    }

    /** A client tick, then a server tick that runs what the client's messages queued. */
    public void tick() {
        for (ClientTickEvent.Client listener : ClientTickEvent.CLIENT_POST.listeners()) {
            listener.tick(this);
        }
        server.tick();
    }
}
