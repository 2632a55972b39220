// Stand-in for Minecraft 1.20.1: SoundEvents.
package net.minecraft;

// The few vanilla sounds used here; their ids are listed in assets/minecraft/sounds.json.
public final class class_3417 {
    public static final class_6880.class_6883<class_3414> field_14564 = registerReference("ambient.cave");

    // Step sounds of the block sound groups.
    public static final class_3414 BLOCK_STONE_STEP = register("block.stone.step");
    public static final class_3414 BLOCK_WOOD_STEP = register("block.wood.step");
    public static final class_3414 BLOCK_GRAVEL_STEP = register("block.gravel.step");
    public static final class_3414 BLOCK_GRASS_STEP = register("block.grass.step");
    public static final class_3414 BLOCK_METAL_STEP = register("block.metal.step");
    public static final class_3414 BLOCK_LANTERN_STEP = register("block.lantern.step");
    public static final class_3414 BLOCK_CANDLE_STEP = register("block.candle.step");

    private class_3417() {}

    private static class_3414 register(String id) {
        class_2960 key = new class_2960("minecraft", id);
        return class_2378.method_10230(class_7923.field_41172, key, class_3414.method_47908(key));
    }

    private static class_6880.class_6883<class_3414> registerReference(String id) {
        class_2960 key = new class_2960("minecraft", id);
        return class_2378.registerReference(class_7923.field_41172, key, class_3414.method_47908(key));
    }
}
