// Stand-in for Minecraft 1.20.1: Property.
package net.minecraft;

import java.util.List;

// A named block-state property with its allowed values; properties are compared by identity.
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    String name() { return name; }

    List<T> values() { return values; }

    @Override
    public String toString() { return name + values; }
}
