// Stand-in for Minecraft 1.20.1: SpawnGroup.
package net.minecraft;

public enum class_1311 {
    CREATURE,
    field_17715 // MISC
}
