// Stand-in for Minecraft 1.20.1: Ingredient.
package net.minecraft;

public class class_1856 {
    public static final class_1856 field_9017 = new class_1856(); // EMPTY

    private class_1856() {}
}
