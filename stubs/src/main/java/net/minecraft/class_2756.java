// Stand-in for Minecraft 1.20.1: DoubleBlockHalf.
package net.minecraft;

public enum class_2756 {
    field_12609("upper"), // UPPER
    field_12607("lower"); // LOWER

    private final String name;

    class_2756(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
