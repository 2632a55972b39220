// Stand-in for Minecraft 1.20.1: FoodComponent.
package net.minecraft;

public class class_4174 {
    private class_4174() {}

    // Stand-in for Minecraft 1.20.1: FoodComponent.Builder.
    public static class class_4175 {
        public class_4175() {}

        public class_4175 method_19238(int hunger) { return this; }

        public class_4175 method_19237(float saturationModifier) { return this; }

        public class_4175 method_19240() { return this; }

        public class_4175 method_19236() { return this; }

        public class_4174 method_19242() { return new class_4174(); }
    }
}
