// Stand-in for Minecraft 1.20.1: RotationAxis.
package net.minecraft;

import org.joml.Quaternionf;

public final class class_7833 {
    public static final class_7833 field_40716 = new class_7833(0.0F, 1.0F, 0.0F);   // POSITIVE_Y
    public static final class_7833 field_40718 = new class_7833(0.0F, 0.0F, 1.0F);   // POSITIVE_Z

    private final float x;
    private final float y;
    private final float z;

    private class_7833(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternionf rotationDegrees(float degrees) {
        return new Quaternionf().rotationAxis((float) Math.toRadians(degrees), x, y, z);
    }
}
