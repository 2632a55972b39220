// Stand-in for Minecraft 1.20.1: BlockSoundGroup.
package net.minecraft;

// Only the step sound is kept.
public class class_2498 {
    public static final class_2498 field_11544 = new class_2498(class_3417.BLOCK_STONE_STEP); // STONE
    public static final class_2498 WOOD = new class_2498(class_3417.BLOCK_WOOD_STEP);
    public static final class_2498 GRAVEL = new class_2498(class_3417.BLOCK_GRAVEL_STEP);
    public static final class_2498 GRASS = new class_2498(class_3417.BLOCK_GRASS_STEP);
    public static final class_2498 METAL = new class_2498(class_3417.BLOCK_METAL_STEP);
    public static final class_2498 LANTERN = new class_2498(class_3417.BLOCK_LANTERN_STEP);
    public static final class_2498 CANDLE = new class_2498(class_3417.BLOCK_CANDLE_STEP);

    private final class_3414 stepSound;

    public class_2498(class_3414 stepSound) {
        this.stepSound = stepSound;
    }

    public class_3414 method_10594() { return stepSound; }
}
