// Stand-in for Minecraft 1.20.1: Direction.
package net.minecraft;

import java.util.Locale;

public enum class_2350 {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    // Horizontal directions by yaw quarter: 0 south, 90 west, 180 north, 270 east.
    private static final class_2350[] BY_YAW = {SOUTH, WEST, NORTH, EAST};

    private final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    // The horizontal direction a yaw (degrees) faces.
    public static class_2350 method_10150(double yaw) {
        return BY_YAW[class_3532.method_15357(yaw / 90.0 + 0.5) & 3];
    }

    public class_2350 method_10153() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    public class_2350 method_10170() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public int getOffsetX() { return dx; }

    public int getOffsetY() { return dy; }

    public int getOffsetZ() { return dz; }

    @Override
    public String toString() { return name().toLowerCase(Locale.ROOT); }
}
