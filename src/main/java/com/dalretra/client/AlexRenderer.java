package com.dalretra.client;

import com.dalretra.entity.AlexEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

public class AlexRenderer extends class_927<AlexEntity, class_572<AlexEntity>> {
    private static final class_2960 TEXTURE = new class_2960("horror", "textures/entity/alex.png");

    public AlexRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_572<>(ctx.method_32167(HorrorModelLayers.ALEX)), 0.5F);
    }

    @Override public class_2960 method_3931(AlexEntity entity) { return TEXTURE; }
}
