// Stand-in for Fabric API: ServerPlayNetworking — hands a copy of the buffer to the player's client, in-process.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_634;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() { }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_634 client = player.field_13987.client;
        if (client != null && !player.method_31481()) ClientPlayNetworking.receive(client, channel, buf.copy());
    }
}
