package com.dalretra.client;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3419;

import org.lwjgl.glfw.GLFW;

/** Full-screen GUI overlay for the indev intro: opaque title art + free-form image cursor. */
public final class OverlayRenderer {
    /**
     * Both textures are read from the "horror" namespace, so the files must ship under that
     * resource domain.
     */
    public static final class_2960 TITLE  = new class_2960("horror", "textures/gui/indev_title.png");
    public static final class_2960 CURSOR = new class_2960("horror", "textures/gui/cursor.png");

    private static final int IMG_W = 849, IMG_H = 472;
    private static final int CUR_W = 16, CUR_H = 26;
    private static final float CUR_X = 452.0f;
    private static final float CUR_Y = 226.0f;
    private static final float CUR_SCALE = 1.8f;

    /**
     * Guards freeCursor and restoreCursor so each runs once per free/restore cycle, even if start
     * or stop is called again.
     */
    private static boolean cursorFreed = false;

    private static int ticksLeft = 0;
    private static int blackLeft = 0;

    private OverlayRenderer() {}

    /** Start the intro overlay. */
    public static void start(int ticks) {
        ticksLeft = ticks;
        class_310 mc = class_310.method_1551();
        // Any open screen is closed first, so the overlay is not drawn under a menu that still
        // takes input.
        if (mc.field_1755 != null) mc.method_1507(null);
        // Stop every playing sound so nothing competes with the title.
        mc.method_1483().method_4875(null, class_3419.field_15253);
        freeCursor(mc);
    }

    /** Release the OS cursor (kept hidden) so the cursor image follows the real pointer. */
    private static void freeCursor(class_310 mc) {
        // A repeat call would re-park the pointer, undoing the player's mouse movement.
        if (cursorFreed) return;
        cursorFreed = true;
        long win = mc.method_22683().method_4490();
        mc.field_1729.method_1610();                                   // un-grab
        GLFW.glfwSetInputMode(win, GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
        // park the hardware cursor on a fixed spot of the title art
        double cx = CUR_X / IMG_W * mc.method_22683().method_4480();
        double cy = CUR_Y / IMG_H * mc.method_22683().method_4507();
        GLFW.glfwSetCursorPos(win, cx, cy);
    }

    private static void restoreCursor() {
        if (!cursorFreed) return;
        cursorFreed = false;
        class_310 mc = class_310.method_1551();
        GLFW.glfwSetInputMode(mc.method_22683().method_4490(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_NORMAL);
        mc.field_1729.method_1612();
    }

    /**
     * Ending early also hands the cursor back. Only clearing ticksLeft would leave it hidden and
     * unlocked.
     */
    public static void stop() { ticksLeft = 0; restoreCursor(); }

    /** A timed full-screen black wash drawn over everything. */
    public static void startBlack(int ticks) {
        blackLeft = ticks;
        class_310 mc = class_310.method_1551();
        if (mc.field_1755 != null) mc.method_1507(null);
    }

    public static boolean blackActive() { return blackLeft > 0; }

    public static boolean active() { return ticksLeft > 0; }

    /**
     * On the tick the counter reaches 0 the cursor is restored. The black wash counts down on its
     * own, whether or not the intro runs.
     */
    public static void tick() {
        if (ticksLeft > 0) {
            keepCursorFree();
            if (--ticksLeft == 0) restoreCursor();
        }
        if (blackLeft > 0) blackLeft--;
    }

    /** The cursor may get relocked while the overlay plays; re-freeing is idempotent and cheap,
     *  so just stay on top of it. */
    private static void keepCursorFree() {
        class_310 mc = class_310.method_1551();
        // Clearing the flag first is what lets freeCursor run again instead of returning at its
        // guard.
        if (mc.field_1729.method_1613()) {            // something relocked it → undo only that
            cursorFreed = false;
            freeCursor(mc);
        } else {
            // Hiding is re-applied every tick, since the input mode can be switched back to a
            // visible cursor without any relock.
            GLFW.glfwSetInputMode(mc.method_22683().method_4490(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_HIDDEN);
        }
    }

    public static void render(class_332 ctx, float tickDelta) {
        // With the intro over, a pending black wash must still be drawn.
        if (ticksLeft <= 0) { renderBlack(ctx); return; }
        int sw = ctx.method_51421(), sh = ctx.method_51443();

        ctx.method_51448().method_22903();
        // Z 900 lifts the overlay above ordinary GUI layers.
        ctx.method_51448().method_46416(0, 0, 900);

        ctx.method_25294(0, 0, sw, sh, 0xFF000000);

        // the image is 849×472 — cover the whole screen
        float cover = Math.max(sw / (float) IMG_W, sh / (float) IMG_H);
        int w = Math.round(IMG_W * cover), h = Math.round(IMG_H * cover);
        int ix = (sw - w) / 2, iy = (sh - h) / 2;
        ctx.method_25293(TITLE, ix, iy, w, h, 0, 0, IMG_W, IMG_H, IMG_W, IMG_H);

        // free-form cursor: the hardware cursor is hidden while this plays, so this image
        // IS the cursor, tracked from the real pointer position
        class_310 mc = class_310.method_1551();
        // Floors of 2 and 3 pixels keep the cursor visible on tiny screens.
        int cw = Math.max(2, Math.round(CUR_W * cover * CUR_SCALE));
        int ch = Math.max(3, Math.round(CUR_H * cover * CUR_SCALE));
        // Window pixels are mapped to GUI-scaled pixels. The max(1, …) avoids dividing by zero
        // when the window reports a zero size.
        int cx = (int) (mc.field_1729.method_1603() * sw / Math.max(1, mc.method_22683().method_4480()));
        int cy = (int) (mc.field_1729.method_1604() * sh / Math.max(1, mc.method_22683().method_4507()));
        // The clamp keeps at least a 2-pixel corner of the cursor on screen.
        cx = Math.max(0, Math.min(sw - 2, cx));
        cy = Math.max(0, Math.min(sh - 2, cy));
        ctx.method_25293(CURSOR, cx, cy, cw, ch, 0, 0, CUR_W, CUR_H, CUR_W, CUR_H);

        ctx.method_51448().method_22909();
        // Drawn after the pop, so the wash uses its own z of 950 and sits above the title art.
        renderBlack(ctx);
    }

    private static void renderBlack(class_332 ctx) {
        if (blackLeft <= 0) return;
        ctx.method_51448().method_22903();
        // Z 950 is above this overlay (900) and the rift (920), so the wash hides both.
        ctx.method_51448().method_46416(0, 0, 950);
        ctx.method_25294(0, 0, ctx.method_51421(), ctx.method_51443(), 0xFF000000);
        ctx.method_51448().method_22909();
    }
}
