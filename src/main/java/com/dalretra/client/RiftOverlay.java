package com.dalretra.client;

import com.dalretra.util.RiftTiming;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_757;

import org.joml.Matrix4f;

/** The screen breaks like an impact: radial fracture lines spread from a random off-centre point,
 *  concentric rings connect them in web-cracks, the shards between darken and slip down the glass,
 *  the white flash at the hit point fades to black, and the eye returns. The web is generated anew
 *  at runtime each time. Client-side, 9.8 s at 20 TPS. */
public final class RiftOverlay {

    private static final class_2960 EYE   = new class_2960("horror", "textures/gui/eye.png");
    private static final int EYE_W = 512, EYE_H = 283;
    public static final int TOTAL = RiftTiming.TOTAL; // 9.8 s
    private static final int RINGS = 7;               // concentric rings to the screen edge

    /**
     * -1 means inactive. Any value from 0 upward counts ticks since start.
     */
    private static int t = -1;

    // impact origin (fraction of screen) and number of radial cracks
    private static float ox, oy;
    private static int radials;
    // polar crack grid: direction+length per ring, with the angle DRIFTING ring to ring so rings
    // connect as winding cracks, not concentric circles; plus each sector's break time
    private static float[][] rx, ry;
    private static float[] ringR;
    private static boolean[][] arcs;                  // crack (j,i→i+1 at ring j) present?
    private static float[][] shardAt;                 // per (radial,ring) shard-break progress threshold
    private static float[] craterX, craterY;          // the hit point (inside ring 0)

    private RiftOverlay() {}

    public static void start(int ticks) {
        t = 0;
        Random r = new Random();
        // impact point, somewhere around the middle of the screen
        ox = 0.34f + r.nextFloat() * 0.32f;
        oy = 0.30f + r.nextFloat() * 0.34f;
        // 9 to 14 radial cracks.
        radials = 9 + r.nextInt(6);
        ringR = new float[RINGS];
        // Ring radii are fractions of the screen diagonal and grow geometrically. Ring 0 is
        // 0.030–0.042, and each next ring is ×1.58–1.92.
        float prev = 0.03f + r.nextFloat() * 0.012f;
        for (int j = 0; j < RINGS; j++) { ringR[j] = prev; prev *= 1.58f + r.nextFloat() * 0.34f; }
        // Slow growth can end near 0.03 × 1.58⁶ ≈ 0.47. Forcing 1.7 makes even 1.7 × 0.86 ≈ 1.46
        // diagonals reach every corner.
        ringR[RINGS - 1] = Math.max(ringR[RINGS - 1], 1.7f);   // always reaches past the corner
        rx = new float[radials][RINGS]; ry = new float[radials][RINGS];
        arcs = new boolean[radials][RINGS]; shardAt = new float[radials][RINGS];
        float base = (float) (Math.PI * 2 / radials);
        for (int i = 0; i < radials; i++) {
            // Each radial is jittered by up to a quarter sector either way from an even spacing.
            float a = i * base + (r.nextFloat() - 0.5f) * base * 0.5f;
            // One length factor (0.86–1.14) per radial stretches all its ring points alike.
            float len = 0.86f + r.nextFloat() * 0.28f;
            float drift = 0f;
            for (int j = 0; j < RINGS; j++) {
                drift += (r.nextFloat() - 0.5f) * 0.12f;   // the angle wanders → winding cracks
                float L = ringR[j] * len;
                rx[i][j] = (float) Math.cos(a + drift) * L;
                ry[i][j] = (float) Math.sin(a + drift) * L;
                // Ring 0 is always closed. Outer arcs each have a 20% chance to be missing.
                arcs[i][j] = j == 0 || r.nextFloat() < 0.8f;   // most cracks have the arc segment
                // Inner sectors break first. Ring 0 breaks at 0–0.22, ring 5 at 0.65–0.87.
                shardAt[i][j] = Math.min(1f, (j / (float)(RINGS - 1)) * 0.78f + r.nextFloat() * 0.22f);
            }
        }
        // Crater polygon: 11–15 points at 0.55–1.05 of ring 0's radius.
        int sides = 11 + r.nextInt(5);
        craterX = new float[sides]; craterY = new float[sides];
        for (int i = 0; i < sides; i++) {
            double a = i * Math.PI * 2 / sides;
            float L = ringR[0] * (0.55f + r.nextFloat() * 0.5f);
            craterX[i] = (float) Math.cos(a) * L; craterY[i] = (float) Math.sin(a) * L;
        }
    }

    public static boolean active() { return t >= 0; }
    public static void stop() { t = -1; }
    public static void tick() { if (t >= 0 && ++t >= TOTAL) t = -1; }

    /**
     * 0→0, 0.5→0.875, 1→1.
     */
    private static float ease(float x) {          // ease-out cubic: strike fast, settle
        x = 1f - class_3532.method_15363(x, 0f, 1f);
        return 1f - x * x * x;
    }
    private static float phase(int from, int to) {
        // Gives 0 before `from` and 1 after `to`.
        return class_3532.method_15363((t - from) / (float) (to - from), 0f, 1f);
    }

    public static void render(class_332 ctx, float tickDelta) {
        // Guards against rendering before start has built the web.
        if (t < 0 || rx == null) return;
        int sw = ctx.method_51421(), sh = ctx.method_51443();
        float diag = (float) Math.sqrt(sw * sw + sh * sh);

        float cx = ox * sw, cy = oy * sh;
        float radialGrow = ease(phase(0, RiftTiming.RADIAL_END));      // radial struts grow from the hit point
        float ringGrow = ease(phase(RiftTiming.RING_START, RiftTiming.RING_END)); // concentric rings catch up, outward
        float shardProgress = phase(RiftTiming.SHARD_START, RiftTiming.SHARD_END); // shards break off and the crater turns black

        // The crack width scale stays at 1 up to 620 GUI pixels wide, then grows linearly.
        float baseWeb = Math.max(1f, sw / 620f);

        ctx.method_51448().method_22903();
        // Z 920 puts the rift between OverlayRenderer's title (900) and its black wash (950).
        ctx.method_51448().method_46416(0, 0, 920);
        Matrix4f m = ctx.method_51448().method_23760().method_23761();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Culling is off because triangle winding depends on each segment's direction.
        RenderSystem.disableCull();
        RenderSystem.setShader(class_757::method_34540);
        class_287 bb = class_289.method_1348().method_1349();
        // Everything goes into one triangle batch, so buffer order is paint order. Shards go down
        // first, and the crater ends on top.
        bb.method_1328(class_293.class_5596.field_27379, class_290.field_1576);

        // 1) shards: the sector between two radials and two rings, after its moment, darkens
        //    and drops slightly down the glass
        drawShards(m, bb, cx, cy, diag, shardProgress);

        // 2) radial struts from the hit point
        drawRadials(m, bb, cx, cy, diag, radialGrow, baseWeb);

        // 3) the rings join them — winding cracks, and a few segments MISSING so it reads broken
        drawRings(m, bb, cx, cy, diag, ringGrow, baseWeb);

        // 4) the crater at the hit point: a white flash that fades, then a black core
        drawCrater(m, bb, cx, cy, diag, shardProgress);

        class_289.method_1348().method_1350();
        RenderSystem.enableCull();

        // the eye returns as the shards go
        drawEye(ctx, sw, sh);

        RenderSystem.disableBlend();
        ctx.method_51448().method_22909();
    }

    private static void drawShards(Matrix4f m, class_287 bb, float cx, float cy, float diag,
                                   float shardProgress) {
        if (shardProgress <= 0f) return;
        for (int i = 0; i < radials; i++) {
            int i2 = (i + 1) % radials;
            for (int j = 0; j < RINGS - 1; j++) {
                float start = shardAt[i][j];
                float a = class_3532.method_15363((shardProgress - start) / 0.22f, 0f, 1f);
                if (a <= 0f) continue;
                // Shards slide down by at most 1% of the diagonal.
                float fall = a * 0.01f * diag;
                float a1x = cx + rx[i][j] * diag, a1y = cy + ry[i][j] * diag + fall;
                float a2x = cx + rx[i2][j] * diag, a2y = cy + ry[i2][j] * diag + fall;
                float b2x = cx + rx[i2][j + 1] * diag, b2y = cy + ry[i2][j + 1] * diag + fall;
                float b1x = cx + rx[i][j + 1] * diag, b1y = cy + ry[i][j + 1] * diag + fall;
                tri(m, bb, a1x, a1y, a2x, a2y, b2x, b2y, 0, 0, 0, a);
                tri(m, bb, a1x, a1y, b2x, b2y, b1x, b1y, 0, 0, 0, a);
            }
        }
    }

    private static void drawRadials(Matrix4f m, class_287 bb, float cx, float cy, float diag,
                                    float grow, float baseWeb) {
        // With grow 0.5, prog is 3.5. Segments 0–2 are full, segment 3 is half drawn, and the
        // break skips the rest.
        float prog = grow * RINGS;                // radials extend ring by ring as they're drawn
        for (int i = 0; i < radials; i++) {
            for (int j = 0; j < RINGS; j++) {
                float p = class_3532.method_15363(prog - j, 0f, 1f);
                if (p <= 0f) break;
                // Segment j starts at ring j-1, or at the impact point for j = 0.
                float ax0 = j == 0 ? 0 : rx[i][j - 1], ay0 = j == 0 ? 0 : ry[i][j - 1];
                float nx = ax0 + (rx[i][j] - ax0) * p, ny = ay0 + (ry[i][j] - ay0) * p;
                // The width tapers from 4.6 at ring 0 to about 2.03 at ring 6, times baseWeb.
                float w = (4.6f - 3.0f * j / RINGS) * baseWeb;
                line(m, bb, cx + ax0 * diag, cy + ay0 * diag, cx + nx * diag, cy + ny * diag, w);
            }
        }
    }

    private static void drawRings(Matrix4f m, class_287 bb, float cx, float cy, float diag,
                                  float grow, float baseWeb) {
        // The last ring gets no arcs. It lies beyond every corner.
        float prog = grow * (RINGS - 1);
        for (int j = 0; j < RINGS - 1; j++) {
            float p = class_3532.method_15363(prog - j, 0f, 1f);
            if (p <= 0f) break;
            for (int i = 0; i < radials; i++) {
                if (!arcs[i][j]) continue;
                int i2 = (i + 1) % radials;
                float ax = rx[i][j], ay = ry[i][j], bx = rx[i2][j], by = ry[i2][j];
                float mx = (ax + bx) * 0.5f, my = (ay + by) * 0.5f;
                // the arc between the two radials bows outward — an impact web, not a polygon
                float bulge = 1.06f;
                // The midpoint is pushed 6% away from the impact so the arc bows outward.
                float ax2 = mx * bulge, ay2 = my * bulge;
                float w = (2.6f - 1.5f * j / RINGS) * baseWeb;
                // draw BOTH halves of the bowed arc so it reads as curved cracks
                float pa = Math.min(1f, p * 2f);
                line(m, bb, cx + ax * diag, cy + ay * diag, cx + (ax + (ax2 - ax) * pa) * diag,
                        cy + (ay + (ay2 - ay) * pa) * diag, w);
                if (p > 0.5f) {
                    float pb = (p - 0.5f) * 2f;
                    line(m, bb, cx + ax2 * diag, cy + ay2 * diag, cx + (ax2 + (bx - ax2) * pb) * diag,
                            cy + (ay2 + (by - ay2) * pb) * diag, w);
                }
            }
        }
    }

    private static void drawCrater(Matrix4f m, class_287 bb, float cx, float cy, float diag,
                                   float shardProgress) {
        // The white flash is gone at shardProgress ≈ 0.45, and black is full at 0.4. Black is
        // drawn second, so it covers the flash.
        float bleed = 1f - class_3532.method_15363(shardProgress * 2.2f, 0f, 1f);   // the cold flash spends itself
        float black = class_3532.method_15363(shardProgress * 2.5f, 0f, 1f);        // then the core takes the crater
        int n = craterX.length;
        for (int i = 0; i < n; i++) {
            int i2 = (i + 1) % n;
            float ax = cx + craterX[i] * diag, ay = cy + craterY[i] * diag;
            float bx = cx + craterX[i2] * diag, by = cy + craterY[i2] * diag;
            if (bleed > 0f)
                tri(m, bb, cx, cy, ax, ay, bx, by, 0.9f, 0.92f, 0.95f, bleed);
            if (black > 0f)
                tri(m, bb, cx, cy, ax, ay, bx, by, 0f, 0f, 0f, black);
        }
    }

    private static void drawEye(class_332 ctx, int sw, int sh) {
        if (t < RiftTiming.EYE_START) return;
        float blink = phase(RiftTiming.EYE_START, RiftTiming.SHARD_END); // the eye fades in
        // After SHARD_END a full black backdrop is drawn under the eye.
        if (t >= RiftTiming.SHARD_END) ctx.method_25294(0, 0, sw, sh, 0xFF000000);
        float a = Math.min(1f, blink * 1.4f);
        if (a <= 0f) return;
        float push = 1f;
        // The eye grows 7% per 100 ticks past SHARD_END.
        if (t >= RiftTiming.SHARD_END) push = 1f + 0.07f * ((t - RiftTiming.SHARD_END) / 100f);   // slow zoom in
        // The eye is fitted inside the screen at 82% of the limiting side.
        float s = Math.min(sw / (float) EYE_W, sh / (float) EYE_H) * 0.82f * push;
        int w = Math.round(EYE_W * s), h = Math.round(EYE_H * s);
        RenderSystem.setShaderColor(1f, 1f, 1f, a);
        ctx.method_25293(EYE, (sw - w) / 2, (sh - h) / 2, w, h, 0, 0, EYE_W, EYE_H, EYE_W, EYE_H);
        // The shader color is reset so later draws are not tinted with the eye's alpha.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }

    private static void line(Matrix4f m, class_287 bb, float ax, float ay, float bx, float by, float w) {
        quad(m, bb, ax, ay, bx, by, w, 0f, 0f, 0f, 1f);            // black glass-break
        // Each crack is a wide black band with a bright core 34% as wide.
        quad(m, bb, ax, ay, bx, by, w * 0.34f, 0.86f, 0.89f, 0.94f, 0.55f);   // thin bright light
    }

    private static void tri(Matrix4f m, class_287 bb, float ax, float ay, float bx, float by,
                            float cx, float cy, float r, float g, float b, float a) {
        bb.method_22918(m, ax, ay, 0).method_22915(r, g, b, a).method_1344();
        bb.method_22918(m, bx, by, 0).method_22915(r, g, b, a).method_1344();
        bb.method_22918(m, cx, cy, 0).method_22915(r, g, b, a).method_1344();
    }

    private static void quad(Matrix4f m, class_287 bb, float ax, float ay, float bx, float by,
                             float w, float r, float g, float b, float a) {
        float dx = bx - ax, dy = by - ay, len = (float) Math.sqrt(dx * dx + dy * dy);
        // Zero-length segments would divide by zero in the normal below.
        if (len < 1e-4f) return;
        // The normal is scaled to half the width, so the band spans w in total.
        float nx = -dy / len * w * 0.5f, ny = dx / len * w * 0.5f;
        tri(m, bb, ax + nx, ay + ny, bx + nx, by + ny, bx - nx, by - ny, r, g, b, a);
        tri(m, bb, ax + nx, ay + ny, bx - nx, by - ny, ax - nx, ay - ny, r, g, b, a);
    }
}
