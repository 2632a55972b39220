package com.dalretra.client;

import net.minecraft.class_310;
import net.minecraft.class_3419;

public final class MusicSuppressor {
    private static int ticksLeft = 0;

    private MusicSuppressor() { }

    public static void suppress(int ticks) {
        ticksLeft = Math.max(ticksLeft, ticks);
        class_310 mc = class_310.method_1551();
        mc.method_1538().method_4859();
        mc.method_1483().method_4875(null, class_3419.field_15253);
    }

    public static void release() {
        ticksLeft = 0;
    }

    public static void tick() {
        if (ticksLeft <= 0) return;
        ticksLeft--;
        class_310.method_1551().method_1538().method_4859();
    }
}
