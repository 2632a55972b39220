// Stand-in for Minecraft 1.20.1: Dilation.
package net.minecraft;

// Grows cuboids; without cuboids there is nothing to grow.
public class class_5605 {
    public static final class_5605 field_27715 = new class_5605();   // NONE

    private class_5605() {
    }
}
