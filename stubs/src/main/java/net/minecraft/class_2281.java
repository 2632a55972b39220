// Stand-in for Minecraft 1.20.1: ChestBlock.
package net.minecraft;

public class class_2281 extends class_2248 {
    public static final class_2753 field_10768 = class_2753.horizontal("facing");

    public class_2281(class_4970.class_2251 settings) {
        super(settings);
        addProperty(field_10768, class_2350.NORTH);
    }

    @Override
    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
        return new class_2595(pos, state);
    }
}
