/*
 * Creates one network channel and registers two client-to-server messages whose decoders ignore
 * the buffer and build empty toggle messages. The initialized flag makes repeated init calls
 * register nothing twice. Both MessageType fields stay null until init runs, and the messages'
 * getType returns them.
 */
package net.torteto.cobblemonexpall.network;

import dev.architectury.networking.simple.MessageType;
import dev.architectury.networking.simple.SimpleNetworkManager;

public final class ExpAllNetworking {
    public static final SimpleNetworkManager CHANNEL = SimpleNetworkManager.create("cobblemonexpall");
    public static MessageType TOGGLE_EXP_SHARE_MESSAGE;
    public static MessageType TOGGLE_EV_SHARE_MESSAGE;
    private static boolean initialized;

    private ExpAllNetworking() {
    }

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        TOGGLE_EXP_SHARE_MESSAGE = CHANNEL.registerC2S("toggle_exp_share", buffer -> new ToggleExpShareMessage());
        TOGGLE_EV_SHARE_MESSAGE = CHANNEL.registerC2S("toggle_ev_share", buffer -> new ToggleEvShareMessage());
    }
}
