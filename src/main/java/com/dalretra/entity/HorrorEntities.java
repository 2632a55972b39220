/*
 * Registers the six horror entity types in one pass, keeping each in a public static field, and
 * gives default attributes to every type whose class supplies createAttributes. The fields stay
 * null until register() runs, so it has to be called at startup before any of these types is
 * spawned or referenced. Each attribute registration follows its own type's registration because
 * it takes the field just assigned.
 */
package com.dalretra.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public final class HorrorEntities {

    public static class_1299<ShadeEntity> SHADE;
    public static class_1299<WatcherEntity> WATCHER;
    public static class_1299<LongLegsEntity> LONG_LEGS;
    public static class_1299<PigPartEntity> PIG_PART;
    public static class_1299<AlexEntity> ALEX;
    public static class_1299<ScreamerEntity> SCREAMER;

    private HorrorEntities() { }

    public static void register() {
        // Human-sized figures get a box 0.6 wide and 1.8 tall, are tracked by clients up to 160
        // blocks away and are updated every tick.
        SHADE = class_2378.method_10230(class_7923.field_41177, new class_2960("horror", "shade"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, ShadeEntity::new)
                .dimensions(class_4048.method_18385(0.6f, 1.8f))
                .trackRangeBlocks(160).trackedUpdateRate(1).build());
        FabricDefaultAttributeRegistry.register(SHADE, ShadeEntity.createAttributes());

        WATCHER = class_2378.method_10230(class_7923.field_41177, new class_2960("horror", "watcher"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, WatcherEntity::new)
                .dimensions(class_4048.method_18385(0.6f, 1.8f))
                .trackRangeBlocks(160).trackedUpdateRate(1).build());
        FabricDefaultAttributeRegistry.register(WATCHER, WatcherEntity.createAttributes());

        // The box is 2 wide and takes its height from LongLegsEntity.HEIGHT (30). The 512-block
        // tracking range with updates every second tick keeps it in view from far off.
        LONG_LEGS = class_2378.method_10230(class_7923.field_41177, new class_2960("horror", "long_legs"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, LongLegsEntity::new)
                .dimensions(class_4048.method_18385(2.0f, LongLegsEntity.HEIGHT))
                .trackRangeBlocks(512).trackedUpdateRate(2).build());
        FabricDefaultAttributeRegistry.register(LONG_LEGS, LongLegsEntity.createAttributes());

        // No attribute registration follows, since PigPartEntity extends a plain entity base and
        // defines no createAttributes.
        PIG_PART = class_2378.method_10230(class_7923.field_41177, new class_2960("horror", "pig_part"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, PigPartEntity::new)
                .dimensions(class_4048.method_18385(0.9f, 0.9f))
                .trackRangeBlocks(64).trackedUpdateRate(1).build());

        ALEX = class_2378.method_10230(class_7923.field_41177, new class_2960("horror", "alex"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, AlexEntity::new)
                .dimensions(class_4048.method_18385(0.6f, 1.8f))
                .trackRangeBlocks(160).trackedUpdateRate(1).build());
        FabricDefaultAttributeRegistry.register(ALEX, AlexEntity.createAttributes());

        SCREAMER = class_2378.method_10230(class_7923.field_41177, new class_2960("horror", "screamer"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, ScreamerEntity::new)
                .dimensions(class_4048.method_18385(0.6f, 1.8f))
                .trackRangeBlocks(160).trackedUpdateRate(1).build());
        FabricDefaultAttributeRegistry.register(SCREAMER, ScreamerEntity.createAttributes());
    }
}
