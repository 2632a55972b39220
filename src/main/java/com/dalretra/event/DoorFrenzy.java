/*
 * Collects class_2323 blocks around a player whose field_10946 property equals field_12607, then
 * schedules repeated method_10033 calls on them through EventScheduler.later. run calls findDoors
 * once, so every scheduled task shares that one position list and the world read at call time.
 * Alternating true and false passes are followed by a last pass with false.
 */
package com.dalretra.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * The doors stutter. Every door near the player swings open and shut in quick
 * succession for a few seconds, then all of them are closed again.
 */
public final class DoorFrenzy {
    private static final int RADIUS = 9;
    private static final int STEP = 3;
    /**
     * Twenty-six passes three apart: pass 0 runs at delay 0 with true, pass 25 at delay 75 with
     * false.
     */
    private static final int CYCLES = 26;
    public static final int DURATION = 98;

    private DoorFrenzy() {}

    public static List<class_2338> findDoors(class_3222 player) {
        class_3218 w = player.method_51469();
        class_2338 origin = player.method_24515();
        List<class_2338> found = new ArrayList<>();
        // The search box spans offsets -9..9 on x and z and -4..4 on y.
        for (class_2338 pos : class_2338.method_10097(origin.method_10069(-RADIUS, -4, -RADIUS), origin.method_10069(RADIUS, 4, RADIUS))) {
            class_2680 st = w.method_8320(pos);
            if (st.method_26204() instanceof class_2323 && st.method_11654(class_2323.field_10946) == class_2756.field_12607) {
                found.add(pos.method_10062());
            }
        }
        return found;
    }

    public static void run(class_3222 player) {
        class_3218 w = player.method_51469();
        List<class_2338> doors = findDoors(player);
        // Nothing is scheduled when no match is found.
        if (doors.isEmpty()) return;
        for (int i = 0; i < CYCLES; i++) {
            // Computed per iteration so each lambda captures its own value.
            boolean open = (i % 2) == 0;
            EventScheduler.later(i * STEP, () -> {
                for (class_2338 pos : doors) {
                    // State is read again when the task runs, so positions whose block is no
                    // longer class_2323 are skipped.
                    class_2680 st = w.method_8320(pos);
                    if (st.method_26204() instanceof class_2323 d) d.method_10033(null, w, st, pos, open);
                }
            });
        }
        // Last pass at delay 26 * 3 + 10 = 88, after every toggle.
        EventScheduler.later(CYCLES * STEP + 10, () -> {
            for (class_2338 pos : doors) {
                class_2680 st = w.method_8320(pos);
                if (st.method_26204() instanceof class_2323 d) d.method_10033(null, w, st, pos, false);
            }
        });
    }
}
