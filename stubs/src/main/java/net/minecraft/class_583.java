// Stand-in for Minecraft 1.20.1: EntityModel.
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
    // setAngles
    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress,
            float headYaw, float headPitch);
}
