// Stand-in for Minecraft 1.20.1: Screen.
package net.minecraft;

public abstract class class_437 {
}
