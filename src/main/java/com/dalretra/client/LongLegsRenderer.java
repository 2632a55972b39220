package com.dalretra.client;

import com.dalretra.entity.LongLegsEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class LongLegsRenderer extends class_927<LongLegsEntity, LongLegsModel> {
    private static final class_2960 TEXTURE = new class_2960("horror", "textures/entity/shade.png");

    public LongLegsRenderer(class_5617.class_5618 ctx) {
        super(ctx, new LongLegsModel(ctx.method_32167(HorrorModelLayers.LONG_LEGS)), 0.0F);
    }

    @Override
    public class_2960 method_3931(LongLegsEntity entity) {
        return TEXTURE;
    }
}
