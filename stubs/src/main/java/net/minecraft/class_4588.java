// Stand-in for Minecraft 1.20.1: VertexConsumer.
package net.minecraft;

import org.joml.Matrix4f;

public interface class_4588 {
    // vertex
    class_4588 method_22918(Matrix4f matrix, float x, float y, float z);

    // color
    class_4588 method_22915(float red, float green, float blue, float alpha);

    // next
    void method_1344();
}
