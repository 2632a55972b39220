// Stand-in for Minecraft 1.20.1: FogShape.
package net.minecraft;

public enum class_6854 {
    field_36350     // the shape the hunt fog asks for
}
