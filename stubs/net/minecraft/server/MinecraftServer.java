package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

// Stand-in for Minecraft's integrated server: one level, one player, and the tasks queued for its next tick.
public class MinecraftServer {
    public final class_3222 player;
    private final class_3218 overworld;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public MinecraftServer(Path worldFolder, String playerName) {
        overworld = new class_3218(new class_26(worldFolder.resolve("data")));
        player = new class_3222(this, playerName);
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public void execute(Runnable task) {
        // Always queues; Minecraft runs it directly on the server thread.
        tasks.add(task);
    }

    /** Runs the tasks queued before this tick; those that they queue wait for the next one. */
    public void tick() {
        for (int count = tasks.size(); count > 0; count--) {
            tasks.poll().run();
        }
    }

    public void save() throws IOException {
        overworld.method_17983().save();
    }
}
