// Stand-in for Minecraft 1.20.1: LecternBlock.
package net.minecraft;

public class class_3715 extends class_2248 {
    public static final class_2753 field_16404 = class_2753.horizontal("facing");

    public class_3715(class_4970.class_2251 settings) {
        super(settings);
        addProperty(field_16404, class_2350.NORTH);
    }
}
