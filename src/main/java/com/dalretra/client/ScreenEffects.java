/*
 * Switches screen post-processing on or off by loading one fixed shader definition, or disabling
 * it, through field_1773 cast to GameRendererAccessor. Calls made while field_1773 is null do
 * nothing, and exceptions are logged rather than thrown.
 */
package com.dalretra.client;

import com.dalretra.HorrorMod;
import com.dalretra.mixin.GameRendererAccessor;

import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * Переключение пост-обработки экрана на клиенте.
 */
public final class ScreenEffects {

    private ScreenEffects() {}

    private static final class_2960 FOLK_VALLEY =
            new class_2960("horror", "shaders/post/folk_valley.json");

    public static void setPostProcessor(boolean on) {
        class_310 mc = class_310.method_1551();
        // Returns silently with no retry, so a request made this early is simply lost.
        if (mc.field_1773 == null) return;
        GameRendererAccessor gr = (GameRendererAccessor) mc.field_1773;
        try {
            if (on) {
                gr.horror$loadPostProcessor(FOLK_VALLEY);
            } else {
                gr.horror$disablePostProcessor();
            }
        } catch (Exception e) {
            HorrorMod.LOGGER.error("Не удалось переключить пост-обработку", e);
        }
    }
}
