// Stand-in for Minecraft 1.20.1: Heightmap.
package net.minecraft;

public final class class_2902 {
    private class_2902() { }

    public enum class_2903 {
        field_13197, // WORLD_SURFACE
        field_13203  // MOTION_BLOCKING
    }
}
