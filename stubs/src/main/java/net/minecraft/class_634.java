// Stand-in for Minecraft 1.20.1: ClientPlayNetworkHandler (the client's end of the in-process connection).
package net.minecraft;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class class_634 {
    /** Host: the connection closes — Fabric's DISCONNECT fires and the client leaves its world. */
    public void disconnect() {
        class_310 mc = class_310.method_1551();
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this, mc);
        mc.field_1687 = null;
        mc.field_1724 = null;
    }
}
