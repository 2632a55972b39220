// Stand-in for Minecraft 1.20.1: CommandRegistryAccess.
package net.minecraft;

public class class_7157 {
}
