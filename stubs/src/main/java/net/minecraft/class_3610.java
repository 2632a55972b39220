// Stand-in for Minecraft 1.20.1: FluidState.
package net.minecraft;

// There are no fluids here: every fluid state is empty.
public class class_3610 {
    public static final class_3610 EMPTY = new class_3610();

    public boolean method_15769() { return true; }
}
