// Stand-in for Minecraft 1.20.1: MatrixStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f()));
    }

    // push
    public void method_22903() {
        stack.push(new class_4665(new Matrix4f(stack.peek().position)));
    }

    // pop
    public void method_22909() {
        if (stack.size() == 1) {
            throw new IllegalStateException("pop without push");
        }
        stack.pop();
    }

    // peek
    public class_4665 method_23760() {
        return stack.peek();
    }

    // translate (double)
    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    // translate (float)
    public void method_46416(float x, float y, float z) {
        stack.peek().position.translate(x, y, z);
    }

    // scale
    public void method_22905(float x, float y, float z) {
        stack.peek().position.scale(x, y, z);
    }

    // multiply
    public void method_22907(Quaternionf rotation) {
        stack.peek().position.rotate(rotation);
    }

    // True when every push has been popped.
    public boolean isEmpty() {
        return stack.size() == 1;
    }

    // Entry
    public static final class class_4665 {
        private final Matrix4f position;

        class_4665(Matrix4f position) {
            this.position = position;
        }

        // getPositionMatrix
        public Matrix4f method_23761() {
            return position;
        }
    }
}
