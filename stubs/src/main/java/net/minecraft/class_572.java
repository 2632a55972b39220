// Stand-in for Minecraft 1.20.1: BipedEntityModel.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    private final class_630 head;
    private final class_630 hat;
    private final class_630 body;
    private final class_630 rightArm;
    private final class_630 leftArm;
    private final class_630 rightLeg;
    private final class_630 leftLeg;
    public class_573 field_3399 = class_573.field_3409;   // leftArmPose
    public class_573 field_3395 = class_573.field_3409;   // rightArmPose

    public class_572(class_630 root) {
        head = root.method_32086("head");
        hat = root.method_32086("hat");
        body = root.method_32086("body");
        rightArm = root.method_32086("right_arm");
        leftArm = root.method_32086("left_arm");
        rightLeg = root.method_32086("right_leg");
        leftLeg = root.method_32086("left_leg");
    }

    // getModelData: a humanoid tree; only the names and pivots matter here
    public static class_5609 method_32011(class_5605 dilation, float pivotOffsetY) {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        part(root, "head", 0.0F, pivotOffsetY);
        part(root, "hat", 0.0F, pivotOffsetY);
        part(root, "body", 0.0F, pivotOffsetY);
        part(root, "right_arm", -5.0F, 2.0F + pivotOffsetY);
        part(root, "left_arm", 5.0F, 2.0F + pivotOffsetY);
        part(root, "right_leg", -2.0F, 12.0F + pivotOffsetY);
        part(root, "left_leg", 2.0F, 12.0F + pivotOffsetY);
        return data;
    }

    private static void part(class_5610 root, String name, float x, float y) {
        root.method_32117(name, class_5606.method_32108(), class_5603.method_32090(x, y, 0.0F));
    }

    // setAngles: poses are not animated here
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress,
            float headYaw, float headPitch) {
    }

    // render
    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay,
            float red, float green, float blue, float alpha) {
        for (class_630 part : new class_630[] {head, hat, body, rightArm, leftArm, rightLeg, leftLeg}) {
            part.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        }
    }

    // ArmPose
    public enum class_573 {
        field_3409,     // EMPTY
        field_3410      // ITEM
    }
}
