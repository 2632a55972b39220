// Stand-in for Minecraft 1.20.1: DoorBlock.
package net.minecraft;

public class class_2323 extends class_2248 {
    public static final class_2753 field_10938 = class_2753.horizontal("facing");
    public static final class_2754<class_2756> field_10946 = class_2754.of("half", class_2756.class);
    public static final class_2746 field_10945 = class_2746.of("open");

    public class_2323(class_4970.class_2251 settings) {
        super(settings);
        addProperty(field_10938, class_2350.NORTH);
        addProperty(field_10946, class_2756.field_12607);
        addProperty(field_10945, false);
    }

    // Opens or closes both halves of the door at pos.
    public void method_10033(class_1297 entity, class_1937 world, class_2680 state, class_2338 pos, boolean open) {
        if (!state.method_27852(this) || state.method_11654(field_10945) == open) return;
        world.method_8652(pos, state.method_11657(field_10945, open), 10);
        class_2338 other = state.method_11654(field_10946) == class_2756.field_12607 ? pos.method_10084() : pos.method_10074();
        class_2680 otherState = world.method_8320(other);
        if (otherState.method_27852(this) && otherState.method_11654(field_10945) != open) {
            world.method_8652(other, otherState.method_11657(field_10945, open), 10);
        }
    }
}
