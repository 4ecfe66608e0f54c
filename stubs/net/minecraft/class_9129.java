package net.minecraft;

import java.io.ByteArrayOutputStream;

// Stand-in for Minecraft's RegistryFriendlyByteBuf: the bytes a message writes.
public final class class_9129 extends ByteArrayOutputStream {
}
