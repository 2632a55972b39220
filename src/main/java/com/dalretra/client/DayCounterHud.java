package com.dalretra.client;

import com.dalretra.util.DayUtil;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class DayCounterHud {
    private DayCounterHud() { }

    public static void render(class_332 ctx, float tickDelta) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null || mc.field_1690.field_1842) return;
        boolean hunt = HuntClientState.active;
        class_2561 text = hunt
                ? class_2561.method_43469("hud.horror.day", "???")
                : class_2561.method_43469("hud.horror.day",
                        DayUtil.day(mc.field_1687.method_8532()));
        int width = mc.field_1772.method_27525(text);
        int x = ctx.method_51421() - width - 6;
        int y = 6;
        int color = hunt ? 0xFFFFFFFF : color(DayUtil.day(mc.field_1687.method_8532()));
        ctx.method_27535(mc.field_1772, text, x, y, color);
    }

    private static int color(int day) {
        float t = DayUtil.redFactor(day);
        int r = 255;
        int gb = (int) (255 * (1.0F - t));
        return 0xFF000000 | (r << 16) | (gb << 8) | gb;
    }
}
