// Stand-in for Minecraft 1.20.1: Items.
package net.minecraft;

// The vanilla items used here, registered under their minecraft ids; air is the registry default.
public final class class_1802 {
    public static final class_1792 AIR = register("air");
    public static final class_1792 field_8360 = register("written_book"); // WRITTEN_BOOK
    public static final class_1792 field_27024 = register("candle"); // CANDLE
    // What cows and pigs drop.
    public static final class_1792 BEEF = register("beef");
    public static final class_1792 PORKCHOP = register("porkchop");
    // Scraps in the cult chests.
    public static final class_1792 field_8674 = register("clock");
    public static final class_1792 field_8153 = register("bone");
    public static final class_1792 field_8794 = register("rotten_flesh");
    public static final class_1792 field_8529 = register("paper");

    private class_1802() {}

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id),
                new class_1792(new class_1792.class_1793()));
    }
}
