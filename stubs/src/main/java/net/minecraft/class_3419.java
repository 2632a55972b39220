// Stand-in for Minecraft 1.20.1: SoundCategory.
package net.minecraft;

public enum class_3419 {
    field_15250, // MASTER
    field_15253, // MUSIC
    field_15245, // BLOCKS
    field_15251, // HOSTILE
    field_15256  // AMBIENT
}
