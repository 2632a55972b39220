/*
 * Draws a pig body part entity with the vanilla pig texture, using a PigPartModel baked from the
 * PIG_PART layer. Head parts get an extra capped tumble before the shared yaw turn, flip and drop;
 * then the matrix stack is popped and the superclass render runs.
 */
package com.dalretra.client;

import com.dalretra.entity.PigPartEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

public class PigPartRenderer extends class_897<PigPartEntity> {

    private static final class_2960 TEXTURE = new class_2960("minecraft", "textures/entity/pig/pig.png");

    private final PigPartModel model;

    public PigPartRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.model = new PigPartModel(ctx.method_32167(HorrorModelLayers.PIG_PART));
        this.field_4673 = 0.4f;
    }

    @Override
    public void method_3936(PigPartEntity entity, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();

        if (entity.isHead()) {
            // Anchor the tumble at the head's centre so it spins on the spot instead of orbiting.
            matrices.method_22904(0.0D, -0.5D, 0.0D);
            // The angle grows 9 degrees per tick and stops at 90 once the entity is 10 ticks old.
            // For example, age 4 with tickDelta 0.5 gives 40.5 degrees.
            float tumble = Math.min(entity.field_6012 + tickDelta, 10.0f) * 9.0f;
            // This is a 0.625 offset along the yaw heading. At yaw 0 it gives fx = 0 and fz =
            // 0.625.
            double fx = -Math.sin(Math.toRadians(yaw)) * 0.625D, fz = Math.cos(Math.toRadians(yaw)) * 0.625D; // the head sits ahead
            matrices.method_22904(fx, 0.75D, fz);
            // Moving to the pivot, rotating, then moving back makes the roll turn about that point
            // instead of the origin.
            matrices.method_22907(class_7833.field_40718.rotationDegrees(tumble));
            matrices.method_22904(-fx, -0.75D, -fz);
        }

        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f - yaw));
        matrices.method_22905(-1.0f, -1.0f, 1.0f);
        matrices.method_22904(0.0, -1.501, 0.0);

        model.method_2819(entity, 0, 0, entity.field_6012 + tickDelta, 0, 0);

        class_4588 vc = vertexConsumers.getBuffer(class_1921.method_23578(TEXTURE));
        model.method_2828(matrices, vc, light, class_4608.field_21444, 1.0f, 1.0f, 1.0f, 1.0f);

        // The pop comes before super, so the superclass drawing is not affected by the tumble,
        // flip or offset.
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(PigPartEntity entity) {
        return TEXTURE;
    }
}
