/*
 * Lowers one volume option to 0.18 and later restores the value it read before the first lowering.
 */
package com.dalretra.client;

import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_7172;

/** Приглушение общей громкости с восстановлением прежнего значения. */
public final class SoundMuffler {

    private SoundMuffler() {}

    private static final double MUFFLED = 0.18;
    private static Double saved = null;

    public static void set(boolean on) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1690 == null) return;
        class_7172<Double> master = mc.field_1690.method_45578(class_3419.field_15250);
        if (on) {
            // The value is saved only while nothing is stored, so repeated on calls never
            // overwrite the original with 0.18, and an off call with nothing saved changes
            // nothing.
            if (saved == null) saved = master.method_41753();
            master.method_41748(MUFFLED);
        } else if (saved != null) {
            master.method_41748(saved);
            saved = null;
        }
    }
}
