// Stand-in for Minecraft 1.20.1: EntityAttribute.
package net.minecraft;

public class class_1320 {
    private final String name;
    private final double fallback;

    public class_1320(String name, double fallback) {
        this.name = name;
        this.fallback = fallback;
    }

    public double getDefaultValue() { return fallback; }

    @Override
    public String toString() { return name; }
}
