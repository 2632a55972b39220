package com.dalretra.util;

/** Day math: MC days from the time counter; event budget per day. */
public final class DayUtil {

    public static final int TICKS_PER_DAY = 24_000;
    private static final int[] BUDGET = {0, 0, 3, 5, 7, 9, 11, 13, 3, 2, 999};
    public static final int FINAL_DAY = 10;

    private DayUtil() {}

    /** 1-based in-game day. */
    public static int day(long timeOfDay) {
        return (int) (timeOfDay / TICKS_PER_DAY) + 1;
    }

    /** planned new-event count for the given day (day 1 has none). */
    public static int budget(int day) {
        if (day < 1) return 0;
        return day >= BUDGET.length ? BUDGET[BUDGET.length - 1] : BUDGET[day];
    }

    /** minimum spacing between events on the given day. */
    public static int gapFloor(int day) {
        return day >= FINAL_DAY ? 400 : 1200;
    }

    /** cumulative event count through {@code day}. */
    public static int totalBudget(int day) {
        int sum = 0;
        for (int d = 1; d <= day; d++) sum += budget(d);
        return sum;
    }

    /** red-saturation factor for the given day (linear 0 at day 1 -> 1 at the finale). */
    public static float redFactor(int day) {
        float t = (day - 1) / 9.0f;
        return t < 0 ? 0f : Math.min(t, 1f);
    }
}
