/*
 * findSpot picks a surface point 20–25 blocks out, within 75 degrees either side of the player's
 * horizontal look direction. run spawns a configured AlexEntity there, or does nothing if no point
 * qualifies.
 */
package com.dalretra.event;

import com.dalretra.entity.AlexEntity;
import com.dalretra.entity.HorrorEntities;

import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

/**
 * Spawns a dead Alex on the surface some twenty to twenty-five blocks away,
 * roughly in the direction the player is looking. She deals contact damage
 * and despawns after her lifetime runs out.
 */
public final class DeadAlex {
    private static final double MIN_DIST = 20, MAX_DIST = 25;
    private static final int LIFETIME = 2400;
    public static final int DURATION = 400;

    private DeadAlex() {}

    public static class_243 findSpot(class_3222 player) {
        class_3218 w = player.method_51469();
        class_243 look = player.method_5828(1);
        // atan2(z, x) of the look vector gives the angle that the cos/sin offsets below reproduce,
        // so a zero spread lands straight ahead.
        double base = class_3532.method_15349(look.field_1350, look.field_1352);
        // Up to 12 tries; spots at the world's bottom or more than 8 blocks above or below the
        // player are skipped.
        for (int i = 0; i < 12; i++) {
            double a = base + (Fx.RNG.nextDouble() - 0.5) * Math.toRadians(150);
            double d = MIN_DIST + Fx.RNG.nextDouble() * (MAX_DIST - MIN_DIST);
            int x = (int)(player.method_23317() + Math.cos(a) * d), z = (int)(player.method_23321() + Math.sin(a) * d);
            int y = w.method_8624(class_2902.class_2903.field_13203, x, z);
            if (y <= w.method_31607() + 1 || Math.abs(y - player.method_23318()) > 8) continue;
            return new class_243(x + 0.5, y, z + 0.5);
        }
        return null;
    }

    public static void run(class_3222 player) {
        class_243 spot = findSpot(player);
        if (spot == null) return;
        class_3218 w = player.method_51469();
        AlexEntity e = new AlexEntity(HorrorEntities.ALEX, w);
        e.method_5814(spot.field_1352, spot.field_1351, spot.field_1350);
        // The second argument is at least 5 and below 10.
        e.configure(player, 5 + Fx.RNG.nextDouble() * 5, LIFETIME).contactDamage(5);
        w.method_8649(e);
    }
}
