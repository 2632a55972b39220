// Stand-in for Minecraft 1.20.1: DefaultAttributeContainer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    private class_5132() { }

    public static class class_5133 {
        private final Map<class_1320, Double> values = new HashMap<>();

        public class_5133 method_26868(class_1320 attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        /** Host: the value of an attribute, or its default. */
        public double getValue(class_1320 attribute) {
            return values.getOrDefault(attribute, attribute.getDefaultValue());
        }
    }
}
