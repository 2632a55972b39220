package com.dalretra.client;

import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5605;

public final class HorrorModelLayers {
    public static final class_5601 SHADE = new class_5601(
            new class_2960("horror", "shade"), "main");
    public static final class_5601 WATCHER = new class_5601(
            new class_2960("horror", "watcher"), "main");
    public static final class_5601 LONG_LEGS = new class_5601(
            new class_2960("horror", "long_legs"), "main");
    public static final class_5601 PIG_PART = new class_5601(
            new class_2960("horror", "pig_part"), "main");
    public static final class_5601 ALEX = new class_5601(
            new class_2960("horror", "alex"), "main");
    public static final class_5601 SCREAMER = new class_5601(
            new class_2960("horror", "screamer"), "main");
    public static final class_5605 NONE = class_5605.field_27715;

    private HorrorModelLayers() { }
}
