// Stand-in for Minecraft 1.20.1: Blocks.
package net.minecraft;

// The vanilla blocks used here, registered under their minecraft ids.
public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings(class_2498.field_11544).air())); // AIR
    public static final class_2248 STONE = register("stone", new class_2248(settings(class_2498.field_11544)));
    public static final class_2248 DIRT = register("dirt", new class_2248(settings(class_2498.GRAVEL)));
    public static final class_2248 BEDROCK = register("bedrock", new class_2248(settings(class_2498.field_11544)));
    public static final class_2248 field_10219 = register("grass_block", new class_2248(settings(class_2498.GRASS))); // GRASS_BLOCK
    public static final class_2248 field_10479 = register("grass", new class_2248(settings(class_2498.GRASS).notSolid())); // GRASS
    public static final class_2248 field_10458 = register("black_concrete", new class_2248(settings(class_2498.field_11544))); // BLACK_CONCRETE
    // Not a solid block in the game either (it powers its neighbours).
    public static final class_2248 field_10002 = register("redstone_block", new class_2248(settings(class_2498.METAL).notSolid())); // REDSTONE_BLOCK
    public static final class_2248 field_10499 = register("barrier", new class_2248(settings(class_2498.field_11544))); // BARRIER
    public static final class_2248 field_10034 = register("chest", new class_2281(settings(class_2498.WOOD).notSolid())); // CHEST
    public static final class_2248 field_10149 = register("oak_door", new class_2323(settings(class_2498.WOOD).notSolid())); // OAK_DOOR
    public static final class_2248 field_10231 = register("oak_sign", new class_2508(settings(class_2498.WOOD).notSolid())); // OAK_SIGN
    public static final class_2248 field_16330 = register("lectern", new class_3715(settings(class_2498.WOOD).notSolid())); // LECTERN
    public static final class_2248 field_27099 = register("candle", new class_5544(settings(class_2498.CANDLE).notSolid())); // CANDLE

    // The cult camp: a centre on crying obsidian, bookshelf pillars topped by soul torches,
    // soul lanterns, a deepslate floor with a polished rim.
    public static final class_2248 field_10485 = register("enchanting_table", new class_2248(settings(class_2498.field_11544).notSolid()));
    public static final class_2248 field_22423 = register("crying_obsidian", new class_2248(settings(class_2498.field_11544)));
    public static final class_2248 field_10504 = register("bookshelf", new class_2248(settings(class_2498.WOOD)));
    public static final class_2248 field_22092 = register("soul_torch", new class_2248(settings(class_2498.WOOD).notSolid()));
    public static final class_2248 field_22110 = register("soul_lantern", new class_3749(settings(class_2498.LANTERN).notSolid()));
    public static final class_2248 field_28892 = register("cobbled_deepslate", new class_2248(settings(class_2498.field_11544)));
    public static final class_2248 field_28896 = register("polished_deepslate", new class_2248(settings(class_2498.field_11544)));

    private class_2246() {}

    private static class_4970.class_2251 settings(class_2498 sounds) {
        return class_4970.class_2251.method_9637().method_9626(sounds);
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id), block);
    }
}
