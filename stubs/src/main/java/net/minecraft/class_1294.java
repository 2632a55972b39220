// Stand-in for Minecraft 1.20.1: StatusEffects.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5909 = new class_1291("minecraft:slowness"); // SLOWNESS
    public static final class_1291 field_5913 = new class_1291("minecraft:jump_boost"); // JUMP_BOOST
    public static final class_1291 field_5907 = new class_1291("minecraft:resistance"); // RESISTANCE
    public static final class_1291 field_38092 = new class_1291("minecraft:darkness"); // DARKNESS

    private class_1294() {}
}
