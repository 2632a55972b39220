// Stand-in for Minecraft 1.20.1: ServerPlayNetworkHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 implements class_5629 {
    public final class_3222 field_14140;
    /** Host: the client on the other end (null for a player without one), and the packets sent. */
    public class_634 client;
    public final List<class_2596<?>> sent = new ArrayList<>();

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    public void method_14363(double x, double y, double z, float yaw, float pitch) {
        field_14140.method_5808(x, y, z, yaw, pitch);
    }

    @Override
    public void method_14364(class_2596<?> packet) { sent.add(packet); }

    public void method_14367(class_2561 reason) {
        field_14140.method_5682().method_3760().remove(field_14140);
    }
}
