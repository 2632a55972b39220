// Stand-in for Minecraft 1.20.1: CandleBlock.
package net.minecraft;

public class class_5544 extends class_2248 {
    public static final class_2758 field_27174 = class_2758.of("candles", 1, 4);
    public static final class_2746 field_27175 = class_2746.of("lit");

    public class_5544(class_4970.class_2251 settings) {
        super(settings);
        addProperty(field_27174, 1);
        addProperty(field_27175, false);
    }
}
