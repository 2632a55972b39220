/*
 * Builds and registers two items under the "horror" namespace: a cleaver made from an inline
 * material, and a BloodyMeatItem whose settings carry a food component. The public fields stay
 * null until register() has run, so any code that reads them has to run after it.
 */
package com.dalretra.item;

import net.minecraft.class_1792;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;

/** All Horror items. */
public final class HorrorItems {

    public static class_1792 CLEAVER;
    public static class_1792 BLOODY_MEAT;

    private HorrorItems() {}

    /** Attack damage bonus of the cleaver on top of its material. */
    private static final int CLEAVER_BONUS = 21;

    /**
     * Inline material used only by the cleaver. Its damage method returns 0.0F, so the cleaver's
     * attack bonus comes from CLEAVER_BONUS, which is passed to the item's constructor.
     */
    private static final class_1832 MATERIAL = new class_1832() {
        @Override public int method_8025() { return 4000; }
        @Override public float method_8027() { return 1.0F; }
        @Override public float method_8028() { return 0.0F; } // base damage set on the item
        @Override public int method_8026() { return 0; }
        @Override public int method_8024() { return 0; }
        @Override public class_1856 method_8023() { return class_1856.field_9017; }
    };

    /**
     * Each field is assigned the object returned by the registry call, so CLEAVER and BLOODY_MEAT
     * hold the registered instances.
     */
    public static void register() {
        CLEAVER = class_2378.method_10230(class_7923.field_41178, new class_2960("horror", "cleaver"),
                new class_1829(MATERIAL, CLEAVER_BONUS, -2.4F, new class_1792.class_1793().method_7889(1).method_24359()));
        BLOODY_MEAT = class_2378.method_10230(class_7923.field_41178, new class_2960("horror", "bloody_meat"),
                new BloodyMeatItem(new class_1792.class_1793().method_7889(16).method_19265(new class_4174.class_4175()
                        .method_19238(0).method_19237(0.0F).method_19240().method_19236().method_19242())));
    }
}
