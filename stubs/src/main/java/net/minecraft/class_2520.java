// Stand-in for Minecraft 1.20.1: NbtElement.
package net.minecraft;

public interface class_2520 {
    // Deep copy of this element.
    class_2520 copy();
}
