// Stand-in for Minecraft 1.20.1: Item.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {}

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.getId(this)); }

    // Stand-in for Minecraft 1.20.1: Item.Settings.
    public static class class_1793 {
        public class_1793() {}

        public class_1793 method_7889(int maxCount) { return this; }

        public class_1793 method_24359() { return this; }

        public class_1793 method_19265(class_4174 food) { return this; }
    }
}
