package com.dalretra.block;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class HorrorBlocks {
    public static class_2248 PURE_WHITE;

    private HorrorBlocks() { }

    public static void register() {
        PURE_WHITE = class_2378.method_10230(class_7923.field_41175,
                new class_2960("horror", "pure_white"),
                new class_2248(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16022)
                        .method_9629(-1.0F, 3_600_000.0F)
                        .method_42327()
                        .method_9631(state -> 15)
                        .method_9626(class_2498.field_11544)
                        .method_50012(class_3619.field_15972)));
    }
}
