// Stand-in for Minecraft 1.20.1: BufferBuilder.
package net.minecraft;

import org.joml.Matrix4f;

// Takes vertices and throws them away.
public class class_287 implements class_4588 {
    // begin
    public void method_1328(class_293.class_5596 mode, class_293 format) {
    }

    // vertex
    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        return this;
    }

    // color
    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        return this;
    }

    // next
    @Override
    public void method_1344() {
    }
}
