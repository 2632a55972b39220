// Stand-in for Minecraft 1.20.1: ModelPart.
package net.minecraft;

import java.util.Map;
import java.util.NoSuchElementException;

public class class_630 {
    public float pivotX;
    public float pivotY;
    public float pivotZ;
    public float pitch;
    public float yaw;
    public float field_3674;                // roll
    public boolean field_3665 = true;       // visible

    private final Map<String, class_630> children;

    public class_630(Map<String, class_630> children) {
        this.children = children;
    }

    public void setTransform(class_5603 t) {
        pivotX = t.pivotX;
        pivotY = t.pivotY;
        pivotZ = t.pivotZ;
        pitch = t.pitch;
        yaw = t.yaw;
        field_3674 = t.roll;
    }

    // getChild
    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    // render: no pixels here
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay,
            float red, float green, float blue, float alpha) {
    }
}
