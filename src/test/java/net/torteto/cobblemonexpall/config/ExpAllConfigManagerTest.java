/*
 * Exercises ExpAllConfigManager.load against a real file in a fresh temporary game folder, then
 * reads the result through get. Each test points Platform at its own folder, so the missing-file
 * case starts with no file and no file carries over between tests.
 */
package net.torteto.cobblemonexpall.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.platform.Platform;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExpAllConfigManagerTest {
    @TempDir
    Path gameFolder;

    @BeforeEach
    void pointTheGameFolderHere() {
        Platform.gameFolder = gameFolder;
    }

    /**
     * Writes to config/cobblemonexpall.json, the file name load resolves in the config folder,
     * which these tests expect to sit directly inside the game folder.
     */
    private ExpAllConfig load(String json) throws Exception {
        Files.createDirectories(gameFolder.resolve("config"));
        Files.writeString(gameFolder.resolve("config/cobblemonexpall.json"), json);
        ExpAllConfigManager.load();
        return ExpAllConfigManager.get();
    }

    @Test
    void missingFileIsWrittenWithTheDefaults() throws Exception {
        ExpAllConfigManager.load();
        String written = Files.readString(gameFolder.resolve("config/cobblemonexpall.json"));
        // Matches Gson's pretty-printed layout: a newline, two spaces of indent, and the two
        // fields next to each other in this order.
        assertTrue(written.contains("\n  \"shareMultiplier\": 0.5,\n  \"useAccessoriesSlot\": true,"));
    }

    @Test
    void valuesInTheFileAreRead() throws Exception {
        ExpAllConfig config = load("{\"shareMultiplier\": 0.25, \"useHelmetSlot\": false}");
        assertEquals(0.25D, config.shareMultiplier);
        assertFalse(config.useHelmetSlot);
    }

    @Test
    void negativeMultiplierReadsAsTheDefaultWhileZeroStays() throws Exception {
        assertEquals(0.5D, load("{\"shareMultiplier\": -1}").shareMultiplier);
        assertEquals(0.0D, load("{\"shareMultiplier\": 0}").shareMultiplier);
    }

    @Test
    void malformedJsonLeavesTheDefaultsAndTheFile() throws Exception {
        // Loading 2 first means the next result can only be 0.5 if load starts again from fresh
        // defaults rather than keeping the last good config.
        load("{\"shareMultiplier\": 2}");
        assertEquals(0.5D, load("{\"shareMultiplier\": ").shareMultiplier);
        // Only the missing-file branch of load writes, so the malformed text stays exactly as it
        // was.
        assertEquals("{\"shareMultiplier\": ", Files.readString(gameFolder.resolve("config/cobblemonexpall.json")));
    }
}
