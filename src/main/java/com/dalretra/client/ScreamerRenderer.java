/*
 * Renders ScreamerEntity with a model built from the SCREAMER layer, a 0.5f constructor argument,
 * and one of four textures chosen by the entity's skin index.
 */
package com.dalretra.client;

import com.dalretra.entity.ScreamerEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

public class ScreamerRenderer extends class_927<ScreamerEntity, class_572<ScreamerEntity>> {

    /**
     * Array position is the skin index: 0 grinner, 1 pale, 2 rotten, 3 crimson.
     */
    private static final class_2960[] TEXTURES = {
        tex("grinner"), tex("pale"), tex("rotten"), tex("crimson"),
    };

    /**
     * Builds an identifier in the horror namespace, so pale becomes textures/entity/pale.png.
     */
    private static class_2960 tex(String name) {
        return new class_2960("horror", "textures/entity/" + name + ".png");
    }

    public ScreamerRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_572<>(ctx.method_32167(HorrorModelLayers.SCREAMER)), 0.5f);
    }

    @Override
    public class_2960 method_3931(ScreamerEntity entity) {
        // Out-of-range indices fall back to entry 0: skin 2 gives rotten, while 4 or -1 gives
        // grinner.
        int i = entity.skin();
        return TEXTURES[i >= 0 && i < TEXTURES.length ? i : 0];
    }
}
