package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's ServerPlayer: an offline-mode player whose chat and action bar lines are kept to be shown.
public class class_3222 extends class_1657 {
    public final List<String> shownLines = new ArrayList<>();
    private final MinecraftServer server;
    private final UUID uuid;

    public class_3222(MinecraftServer server, String name) {
        this.server = server;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Lines are recorded as text for the caller to read, not sent to a client.
     */
    public void method_7353(class_2561 message, boolean actionBar) {
        shownLines.add((actionBar ? "[Action bar] " : "") + message.getString());
    }

    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }
}
