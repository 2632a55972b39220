// Stand-in for Minecraft 1.20.1: HeldItemRenderer.
package net.minecraft;

public class class_759 {
}
