// Stand-in for Minecraft 1.20.1: LivingEntityRenderer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T>
        implements class_3883<T, M> {
    protected M model;
    protected final List<class_3887<T, M>> features = new ArrayList<>();

    protected class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.model = model;
        this.field_4673 = shadowRadius;
    }

    // addFeature
    protected final boolean method_4046(class_3887<T, M> feature) {
        return features.add(feature);
    }

    // getModel
    @Override
    public M method_4038() {
        return model;
    }

    // render: pose the model, draw it with the entity's texture, then the features
    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        matrices.method_22905(-1.0F, -1.0F, 1.0F);
        matrices.method_22904(0.0, -1.501, 0.0);
        float age = entity.field_6012 + tickDelta;
        model.method_2819(entity, 0.0F, 0.0F, age, 0.0F, 0.0F);
        class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23578(method_3931(entity)));
        model.method_2828(matrices, vertices, light, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
        for (class_3887<T, M> feature : features) {
            feature.render(matrices, vertexConsumers, light, entity, 0.0F, 0.0F, tickDelta, age, 0.0F, 0.0F);
        }
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
}
