// Stand-in for Minecraft 1.20.1: MathHelper.
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static double method_15349(double y, double x) { return Math.atan2(y, x); }

    public static float method_15355(float value) { return (float) Math.sqrt(value); }

    public static int method_15357(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
