package com.dalretra;

import java.util.Random;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/** Every Horror sound; ids for client-side playback, events for world sounds. */
public final class HorrorSounds {
    // played on the client by id (HorrorNet.sendSound)
    public static final class_2960 INDEV_THEME_ID = id("indev_theme");
    public static final class_2960 GLASS_BREAK_ID = id("glass_break");
    public static final class_2960 GLASS_FALL_ID = id("glass_fall");
    public static final class_2960 RIFT_DRONE_ID = id("rift_drone");
    public static final class_2960 SCREAMER_ID = id("screamer");
    public static final class_2960 DEAFEN_ID = id("deafen");
    public static final class_2960 NOTICE_ID = id("notice");
    public static final class_2960 VANISH_ID = id("vanish");
    public static final class_2960 FOLK_VALLEY_ID = id("folk_valley");
    public static final class_2960 SCREAM_A_ID = id("scream_a");
    public static final class_2960 SCREAM_B_ID = id("scream_b");
    public static final class_2960 SCREAM_C_ID = id("scream_c");
    public static final class_2960 SUB_HIT_ID = id("sub_hit");
    public static final class_2960 WHISPER_ID = id("whisper");
    public static final class_2960 RISER_ID = id("riser");
    public static final class_2960 STATIC_BURST_ID = id("static_burst");
    public static final class_2960 VOID_ARENA_ID = id("void_arena");

    // played in the world at a position
    public static final class_3414 CHANT = class_3414.method_47908(id("chant"));
    public static final class_3414 BREATH = class_3414.method_47908(id("breath"));
    public static final class_3414 BONE = class_3414.method_47908(id("bone"));
    public static final class_3414 DOOR_KNOCK = class_3414.method_47908(id("door_knock"));

    private static final class_2960[] IDS = {
        INDEV_THEME_ID, GLASS_BREAK_ID, GLASS_FALL_ID, RIFT_DRONE_ID, SCREAMER_ID, DEAFEN_ID,
        NOTICE_ID, VANISH_ID, FOLK_VALLEY_ID, SCREAM_A_ID, SCREAM_B_ID, SCREAM_C_ID, SUB_HIT_ID,
        WHISPER_ID, RISER_ID, STATIC_BURST_ID, VOID_ARENA_ID,
    };
    private static final class_2960[] SCREAMS = { SCREAM_A_ID, SCREAM_B_ID, SCREAM_C_ID };

    private HorrorSounds() { }

    private static class_2960 id(String name) {
        return new class_2960("horror", name);
    }

    public static void register() {
        for (class_2960 id : IDS) {
            class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
        }
        event("chant", CHANT);
        event("breath", BREATH);
        event("bone", BONE);
        event("door_knock", DOOR_KNOCK);
    }

    private static void event(String name, class_3414 event) {
        class_2378.method_10230(class_7923.field_41172, id(name), event);
    }

    /** One of the three screams, picked at random. */
    public static class_2960 randomScream(Random rng) {
        return SCREAMS[rng.nextInt(SCREAMS.length)];
    }
}
