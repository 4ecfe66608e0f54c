/*
 * Drives the Exp All toggles end to end: Main.run presses keys on a simulated client and returns
 * the action-bar lines shown, while ExpAllToggleService reports each player's settings on the
 * server. The game folder and player are static and set up once for the class. Each test therefore
 * leaves both settings enabled again, and messageFromNoServerPlayerChangesNothing relies on this,
 * whatever order the tests run in.
 */
package net.torteto.cobblemonexpall.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.torteto.cobblemonexpall.client.ExpAllClient;
import net.torteto.cobblemonexpall.service.ExpAllToggleService;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExpAllToggleTest {
    @TempDir
    static Path gameFolder;
    private static class_3222 player;

    @BeforeAll
    static void start() throws Exception {
        Platform.gameFolder = gameFolder;
        Main.loadMods();
        player = Main.join(gameFolder.resolve("world"));
    }

    @Test
    void pressingXOrVFlipsItsSettingAndShowsIt() {
        // X flips experience sharing and V flips EV sharing, each on its own and each with one
        // action-bar line.
        assertEquals(List.of("[Action bar] Exp All experience sharing disabled"), Main.run("press X"));
        assertFalse(ExpAllToggleService.isExperienceSharingEnabled(player));
        assertTrue(ExpAllToggleService.isEffortValueSharingEnabled(player));
        assertEquals(List.of("[Action bar] Exp All EV sharing disabled"), Main.run("press V"));
        assertFalse(ExpAllToggleService.isEffortValueSharingEnabled(player));
        assertEquals(List.of("[Action bar] Exp All experience sharing enabled"), Main.run("press X"));
        // Turns EV sharing back on so the shared player ends at the defaults.
        Main.run("press V");
    }

    @Test
    void twoClicksBeforeATickToggleTwice() {
        ExpAllClient.toggleExpShareKey().click();
        ExpAllClient.toggleExpShareKey().click();
        // The clicks are handled only on the tick. Both are expected to count, so experience
        // sharing is disabled, then enabled, and ends as it began.
        class_310.getInstance().tick();
        assertEquals(List.of("[Action bar] Exp All experience sharing disabled",
            "[Action bar] Exp All experience sharing enabled"), Main.run("press Q"));
    }

    @Test
    void savedSettingsSurviveARestartWhereTheyDifferFromTheDefault() throws Exception {
        // This world folder is separate, so the servers built here save and load apart from the
        // shared player's world.
        Path world = gameFolder.resolve("saved");
        MinecraftServer server = new MinecraftServer(world, "Player");
        ExpAllToggleService.toggleEffortValueSharing(server.player);
        class_3222 other = new class_3222(server, "Other");
        ExpAllToggleService.toggleExperienceSharing(other);
        // Toggled twice, Other is back at the defaults. The single saved entry asserted below
        // shows that such a player is not written.
        ExpAllToggleService.toggleExperienceSharing(other);
        server.save();
        // A new server on the same folder stands for a restart, and Player's EV sharing comes back
        // off.
        assertFalse(ExpAllToggleService.isEffortValueSharingEnabled(new MinecraftServer(world, "Player").player));

        Path file = world.resolve("data/cobblemonexpall_player_settings.dat");
        class_2487 saved = (class_2487) new ObjectInputStream(Files.newInputStream(file)).readObject();
        assertEquals(1, saved.method_10554("Players", 10).size());
        // Prepends an entry with no UUID. Player's setting still loading as off shows that such an
        // entry is skipped without dropping the entries after it.
        class_2487 noUuid = new class_2487();
        noUuid.method_10556("EffortValueSharing", false);
        saved.method_10554("Players", 10).add(0, noUuid);
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
            out.writeObject(saved);
        }
        assertFalse(ExpAllToggleService.isEffortValueSharingEnabled(new MinecraftServer(world, "Player").player));
    }

    @Test
    void messageFromNoServerPlayerChangesNothing() {
        // A plain class_1657 stands for a sender that is not a server player. Because queue runs
        // the task at once, any change it made would show in the assert.
        new ToggleExpShareMessage().handle(new NetworkManager.PacketContext() {
            @Override
            public class_1657 getPlayer() {
                return new class_1657();
            }

            @Override
            public void queue(Runnable task) {
                task.run();
            }
        });
        assertTrue(ExpAllToggleService.isExperienceSharingEnabled(player));
    }
}
