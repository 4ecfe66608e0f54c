/*
 * Builds an empty client-to-server request that flips the sender's effort-value sharing setting;
 * write puts no payload in the buffer. handle drops the message unless the context's player is a
 * class_3222, then queues the toggle through the context instead of running it inline. getType
 * reads a field set only by ExpAllNetworking.init.
 */
package net.torteto.cobblemonexpall.network;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseC2SMessage;
import dev.architectury.networking.simple.MessageType;

import net.torteto.cobblemonexpall.service.ExpAllToggleService;
import net.minecraft.class_3222;
import net.minecraft.class_9129;

public final class ToggleEvShareMessage extends BaseC2SMessage {
    @Override
    public MessageType getType() {
        return ExpAllNetworking.TOGGLE_EV_SHARE_MESSAGE;
    }

    @Override
    public void write(class_9129 buffer) {
    }

    @Override
    public void handle(NetworkManager.PacketContext context) {
        if (!(context.getPlayer() instanceof class_3222 player)) {
            return;
        }

        context.queue(() -> ExpAllToggleService.toggleEffortValueSharing(player));
    }
}
