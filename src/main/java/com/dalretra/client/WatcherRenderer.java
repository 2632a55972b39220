/*
 * Renders WatcherEntity with a class_572 model from the HorrorModelLayers.WATCHER layer, adds a
 * class_989 feature, and returns one fixed texture.
 */
package com.dalretra.client;

import com.dalretra.entity.WatcherEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;
import net.minecraft.class_989;

public class WatcherRenderer extends class_927<WatcherEntity, class_572<WatcherEntity>> {

    private static final class_2960 TEXTURE =
            new class_2960("horror", "textures/entity/watcher.png");

    public WatcherRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_572<>(ctx.method_32167(HorrorModelLayers.WATCHER)), 0.5f);
        this.method_4046(new class_989<>(this, ctx.method_43338()));
    }

    // позы рук выставляются заново перед каждой отрисовкой
    @Override
    public void method_4072(WatcherEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertices,
            int light) {
        // The renderer holds a single model instance for all watchers, so both poses are written
        // on every call before super draws. The right arm gets field_3410 and the left arm gets
        // field_3409.
        method_4038().field_3395 = class_572.class_573.field_3410;
        method_4038().field_3399 = class_572.class_573.field_3409;
        super.method_4072(entity, yaw, tickDelta, matrices, vertices, light);
    }

    @Override
    public class_2960 method_3931(WatcherEntity entity) {
        return TEXTURE;
    }
}
