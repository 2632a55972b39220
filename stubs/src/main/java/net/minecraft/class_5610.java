// Stand-in for Minecraft 1.20.1: ModelPartData.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5610 {
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(class_5603 transform) {
        this.transform = transform;
    }

    // addChild: replaces a child of the same name
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(transform);
        children.put(name, child);
        return child;
    }

    // Bakes this part and its children.
    public class_630 createPart() {
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, data) -> parts.put(name, data.createPart()));
        class_630 part = new class_630(parts);
        part.setTransform(transform);
        return part;
    }
}
