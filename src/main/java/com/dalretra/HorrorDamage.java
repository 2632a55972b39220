package com.dalretra;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/** The mod's own damage type, horror:scare (data/horror/damage_type/scare.json). */
public final class HorrorDamage {
    public static final class_5321<class_8110> SCARE =
            class_5321.method_29179(class_7924.field_42534, new class_2960("horror", "scare"));

    private HorrorDamage() {}

    public static class_1282 scare(class_1937 world, class_1297 attacker) {
        return new class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(SCARE), attacker);
    }
}
