/*
 * Draws a full-screen colour overlay whose opacity rises, holds and then falls over a tick timer.
 * start arms the timer, tick advances it by one per call, and render reads it to pick the alpha,
 * so all three share the same static state.
 */
package com.dalretra.client;

import net.minecraft.class_332;

/**
 * Заливка экрана цветом с плавным входом/выходом.
 * Клиентский таймер с отсчётом в тиках.
 */
public final class ScreenFade {

    private static int t = -1;        // -1 = не активен
    private static int fadeIn, hold, fadeOut;
    private static int rgb = 0xFFFFFF;

    private ScreenFade() {}

    public static void start(int in, int holdTicks, int out, int color) {
        // Both fade lengths are clamped to at least 1 so that render never divides by zero, while
        // hold is kept as given.
        fadeIn = Math.max(1, in);
        hold = holdTicks;
        fadeOut = Math.max(1, out);
        rgb = color & 0xFFFFFF;
        t = 0;
    }

    public static void stop() { t = -1; }

    public static boolean active() { return t >= 0; }

    public static void tick() {
        if (t < 0) return;
        t++;
        if (t > fadeIn + hold + fadeOut) t = -1;
    }

    public static void render(class_332 ctx) {
        if (t < 0) return;
        float a;
        // With in=10, hold=20, out=10: t=5 gives 0.5, t=15 gives 1, and t=35 gives 1-5/10=0.5.
        if (t < fadeIn) a = (float) t / fadeIn;
        else if (t < fadeIn + hold) a = 1f;
        else a = 1f - (float) (t - fadeIn - hold) / fadeOut;
        a = Math.max(0f, Math.min(1f, a));
        if (a <= 0f) return;
        ctx.method_51448().method_22903();
        // Push and pop enclose the z offset so it does not carry into later drawing.
        ctx.method_51448().method_46416(0, 0, 940);
        int alpha = ((int) (a * 255)) << 24;
        ctx.method_25294(0, 0, ctx.method_51421(), ctx.method_51443(), alpha | rgb);
        ctx.method_51448().method_22909();
    }
}
