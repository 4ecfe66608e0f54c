/*
 * Client-side key handling for toggling experience and effort-value sharing. Two key bindings
 * default to X and V under the mod's own category. The platform entrypoint registers them through
 * the accessors, then calls init, which hooks the end of every client tick. On each tick the
 * pending presses of both keys are drained, and each press sends one toggle message to the server.
 */
package net.torteto.cobblemonexpall.client;

import dev.architectury.event.events.client.ClientTickEvent;

import net.torteto.cobblemonexpall.network.ToggleEvShareMessage;
import net.torteto.cobblemonexpall.network.ToggleExpShareMessage;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public final class ExpAllClient {
    private static final String KEY_CATEGORY = "key.categories.cobblemonexpall";
    private static final String KEY_TOGGLE_EXP_SHARE = "key.cobblemonexpall.toggle_exp_share";
    private static final String KEY_TOGGLE_EV_SHARE = "key.cobblemonexpall.toggle_ev_share";

    private static final class_304 TOGGLE_EXP_SHARE_KEY = new class_304(
            KEY_TOGGLE_EXP_SHARE,
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_X,
            KEY_CATEGORY
    );
    private static final class_304 TOGGLE_EV_SHARE_KEY = new class_304(
            KEY_TOGGLE_EV_SHARE,
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_V,
            KEY_CATEGORY
    );

    private static boolean initialized;

    private ExpAllClient() {
    }

    public static void init() {
        if (initialized) {
            return;
        }

        initialized = true;
        ClientTickEvent.CLIENT_POST.register(client -> {
            // The loop repeats while the binding still reports a queued press, so several presses
            // within one tick each send their own message rather than collapsing into one.
            while (TOGGLE_EXP_SHARE_KEY.method_1436()) {
                new ToggleExpShareMessage().sendToServer();
            }

            while (TOGGLE_EV_SHARE_KEY.method_1436()) {
                new ToggleEvShareMessage().sendToServer();
            }
        });
    }

    public static class_304 toggleExpShareKey() {
        return TOGGLE_EXP_SHARE_KEY;
    }

    public static class_304 toggleEvShareKey() {
        return TOGGLE_EV_SHARE_KEY;
    }
}
