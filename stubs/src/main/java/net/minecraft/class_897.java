// Stand-in for Minecraft 1.20.1: EntityRenderer.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected float field_4673;             // shadowRadius

    protected class_897(class_5617.class_5618 ctx) {
    }

    // render: the base draws the name tag, which is nothing here
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light) {
    }

    // getTexture
    public abstract class_2960 method_3931(T entity);
}
