// Stand-in for Minecraft 1.20.1: HeldItemFeatureRenderer.
package net.minecraft;

public class class_989<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
    private final class_759 heldItemRenderer;

    public class_989(class_3883<T, M> context, class_759 heldItemRenderer) {
        super(context);
        this.heldItemRenderer = heldItemRenderer;
    }

    // The held items would be drawn at the arms; no pixels here.
    @Override
    public void render(class_4587 matrices, class_4597 vertexConsumers, int light, T entity,
            float limbAngle, float limbDistance, float tickDelta, float animationProgress,
            float headYaw, float headPitch) {
    }
}
