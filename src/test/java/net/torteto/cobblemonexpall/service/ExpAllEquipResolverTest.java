/*
 * Checks ExpAllEquipResolver.isExpAllEquipped for an Exp All worn in the head slot, an Accessories
 * slot or a Curios slot. Each case uses its own player, joined in its own world folder. Both
 * optional mods are loaded once for the class. The config and the loaded-mod list are static, so
 * each test restores what it changed.
 */
package net.torteto.cobblemonexpall.service;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.platform.Platform;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.torteto.cobblemonexpall.config.ExpAllConfig;
import net.torteto.cobblemonexpall.config.ExpAllConfigManager;
import net.torteto.cobblemonexpall.registry.ModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExpAllEquipResolverTest {
    @TempDir
    static Path gameFolder;

    @BeforeAll
    static void start() throws Exception {
        Platform.gameFolder = gameFolder;
        Main.loadMods("accessories", "curios");
    }

    private static class_3222 wearing(String place) {
        class_3222 player = Main.join(gameFolder.resolve(place));
        Main.run("wear " + place);
        return player;
    }

    @Test
    void eachPlaceCountsWhileItsFlagIsOn() {
        class_3222 head = wearing("head");
        class_3222 accessories = wearing("accessories");
        class_3222 curios = wearing("curios");
        ExpAllConfig config = ExpAllConfigManager.get();
        assertTrue(ExpAllEquipResolver.isExpAllEquipped(head));
        // Turning off one flag removes only that place. The accessories and curios players still
        // count until their own flags go off.
        config.useHelmetSlot = false;
        assertFalse(ExpAllEquipResolver.isExpAllEquipped(head));
        assertTrue(ExpAllEquipResolver.isExpAllEquipped(accessories));
        config.useAccessoriesSlot = false;
        assertFalse(ExpAllEquipResolver.isExpAllEquipped(accessories));
        assertTrue(ExpAllEquipResolver.isExpAllEquipped(curios));
        config.useCuriosSlot = false;
        assertFalse(ExpAllEquipResolver.isExpAllEquipped(curios));
        config.useHelmetSlot = config.useAccessoriesSlot = config.useCuriosSlot = true;
    }

    @Test
    void optionalSlotsCountOnlyWhileTheirModIsLoaded() {
        class_3222 accessories = wearing("accessories");
        class_3222 curios = wearing("curios");
        // The ids are removed after the players have put their items on. This shows the loaded
        // mods are checked at each call rather than once.
        Platform.LOADED_MODS.removeAll(List.of("accessories", "curios"));
        assertFalse(ExpAllEquipResolver.isExpAllEquipped(accessories));
        assertFalse(ExpAllEquipResolver.isExpAllEquipped(curios));
        Platform.LOADED_MODS.addAll(List.of("accessories", "curios"));
    }

    @Test
    void anotherItemOnTheHeadDoesNotCount() {
        class_3222 player = Main.join(gameFolder.resolve("other"));
        // A different item, EXP_ALL_FLAT, in the head slot does not count, so the item itself is
        // checked, not just whether the slot is filled.
        player.setItemSlot(class_1304.field_6169, new class_1799(ModItems.EXP_ALL_FLAT.get()));
        assertFalse(ExpAllEquipResolver.isExpAllEquipped(player));
    }
}
