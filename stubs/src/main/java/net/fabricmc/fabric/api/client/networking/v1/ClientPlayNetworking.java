// Stand-in for Fabric API: ClientPlayNetworking — receivers by channel, fed in-process by ServerPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    private static final List<class_2960> RECEIVED = new ArrayList<>();

    private ClientPlayNetworking() { }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** Host: a packet arrives on the client; false when nothing listens on that channel. */
    public static boolean receive(class_634 handler, class_2960 channel, class_2540 buf) {
        RECEIVED.add(channel);
        PlayChannelHandler h = RECEIVERS.get(channel);
        if (h == null) return false;
        h.receive(class_310.method_1551(), handler, buf, null);
        return true;
    }

    /** Host: the channel of every packet that reached the client, in order. */
    public static List<class_2960> received() { return RECEIVED; }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
