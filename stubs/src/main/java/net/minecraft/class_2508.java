// Stand-in for Minecraft 1.20.1: SignBlock.
package net.minecraft;

// The standing sign, turned in sixteenths of a circle.
public class class_2508 extends class_2248 {
    public static final class_2758 field_11559 = class_2758.of("rotation", 0, 15);

    public class_2508(class_4970.class_2251 settings) {
        super(settings);
        addProperty(field_11559, 0);
    }

    @Override
    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
        return new class_2625(pos, state);
    }
}
