// Stand-in for Minecraft 1.20.1: ChunkTicketType.
package net.minecraft;

import java.util.Comparator;

// Chunks are not simulated here; a ticket type is just its name.
public class class_3230<T> {
    private final String name;

    private class_3230(String name) {
        this.name = name;
    }

    public static <T> class_3230<T> method_20628(String name, Comparator<T> argumentComparator, int expiryTicks) {
        return new class_3230<>(name);
    }

    @Override
    public String toString() { return name; }
}
