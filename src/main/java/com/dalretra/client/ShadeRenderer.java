/*
 * Renders ShadeEntity with a class_572 model baked from the HorrorModelLayers.SHADE layer. It
 * returns the same texture for every entity, whatever that entity's state.
 */
package com.dalretra.client;

import com.dalretra.entity.ShadeEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

public class ShadeRenderer extends class_927<ShadeEntity, class_572<ShadeEntity>> {

    private static final class_2960 TEXTURE =
            new class_2960("horror", "textures/entity/shade.png");

    public ShadeRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_572<>(ctx.method_32167(HorrorModelLayers.SHADE)), 0f);
    }

    @Override
    public class_2960 method_3931(ShadeEntity entity) {
        return TEXTURE;
    }
}
