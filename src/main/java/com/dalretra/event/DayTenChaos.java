/*
 * From FINAL_DAY on, tick flips the overworld clock between two fixed times of the current day
 * and, about once a minute, schedules a burst of lightning near each player. Both deadlines and
 * the night flag are static and persist across ticks. The deadlines are set lazily from world time
 * on the first eligible tick, and reset clears them.
 */
package com.dalretra.event;

import com.dalretra.util.DayUtil;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * From day 10 on: rapid day/night flicker and bursts of cosmetic lightning
 * around every player. It pauses while a finale runs or the server is busy
 * with another event.
 */
public final class DayTenChaos {
    public static final int DAY = DayUtil.FINAL_DAY;
    private static final int STRIKE_PERIOD = 1200; // about once per minute
    private static final int BOLTS_MIN = 3, BOLTS_MAX = 7;
    private static final double BOLT_MIN = 14, BOLT_MAX = 45;
    private static final int FLICKER_MIN = 25, FLICKER_MAX = 60;

    public static final boolean COSMETIC = true;
    /**
     * -1 means not yet scheduled.
     */
    private static long nextStrike = -1, nextFlicker = -1;
    private static boolean night = false;

    private DayTenChaos() {}

    public static void reset() { nextStrike = nextFlicker = -1; night = false; }

    public static void tick(MinecraftServer server, int day, boolean busy) {
        if (day < DAY || Finale.anyActive()) return;
        class_3218 w = server.method_30002(); if (w == null) return;
        List<class_3222> players = server.method_3760().method_14571(); if (players.isEmpty()) return;
        long now = w.method_8510();
        if (nextStrike < 0) nextStrike = now + 200;
        if (nextFlicker < 0) nextFlicker = now + 100;
        // While busy, each deadline moves one tick later per tick, so the countdown pauses instead
        // of firing the moment the server is free.
        if (busy) { nextStrike++; nextFlicker++; return; }
        if (now >= nextFlicker) {
            night = !night;
            // The new time is (day − 1) whole days plus 18000 for night or 6000 for day.
            long base = (long)(day - 1) * DayUtil.TICKS_PER_DAY;
            w.method_29199(base + (night ? 18000 : 6000));
            // The next flip comes after 25 to 60 ticks, both ends included.
            nextFlicker = now + FLICKER_MIN + Fx.RNG.nextInt(FLICKER_MAX - FLICKER_MIN + 1);
        }
        if (now >= nextStrike) {
            for (class_3222 p : players) strike(p.method_51469(), p);
            nextStrike = now + STRIKE_PERIOD;
        }
    }

    private static void strike(class_3218 w, class_3222 player) {
        // Bolt i is delayed i × (4 + 0..9) ticks; e.g. bolt 3 lands 12 to 39 ticks later, and bolt
        // 0 has no delay.
        int bolts = BOLTS_MIN + Fx.RNG.nextInt(BOLTS_MAX - BOLTS_MIN + 1);
        for (int i = 0; i < bolts; i++) {
            EventScheduler.later(i * (4 + Fx.RNG.nextInt(10)), () -> {
                // Each delayed bolt rechecks that the player is still present and the server is
                // not busy before striking.
                if (player.method_31481() || EventScheduler.isBusy(w.method_8503())) return;
                double a = Fx.RNG.nextDouble() * Math.PI * 2;
                double d = BOLT_MIN + Fx.RNG.nextDouble() * (BOLT_MAX - BOLT_MIN);
                int x = (int)(player.method_23317() + Math.cos(a) * d), z = (int)(player.method_23321() + Math.sin(a) * d);
                int y = w.method_8624(class_2902.class_2903.field_13197, x, z);
                class_1538 bolt = class_1299.field_6112.method_5883(w);
                if (bolt == null) return;
                bolt.method_24203(x + 0.5, y, z + 0.5);
                // A cosmetic bolt sets no fire and deals no damage.
                bolt.method_29498(true);
                w.method_8649(bolt);
            });
        }
    }
}
