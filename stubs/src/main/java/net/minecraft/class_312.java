// Stand-in for Minecraft 1.20.1: Mouse.
package net.minecraft;

public class class_312 {
    private final class_1041 window;
    private double x;
    private double y;
    private boolean locked = true;          // in game with no screen open

    public class_312(class_1041 window) {
        this.window = window;
    }

    // getX
    public double method_1603() {
        return x;
    }

    // getY
    public double method_1604() {
        return y;
    }

    // lockCursor
    public void method_1612() {
        locked = true;
    }

    // unlockCursor: frees the cursor at the window centre
    public void method_1610() {
        if (!locked) {
            return;
        }
        locked = false;
        x = window.method_4480() / 2.0;
        y = window.method_4507() / 2.0;
    }

    // isCursorLocked
    public boolean method_1613() {
        return locked;
    }
}
