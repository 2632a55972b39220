// Stand-in for Minecraft 1.20.1: EntityRendererFactory.
package net.minecraft;

import java.util.function.Function;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    // Context
    class class_5618 {
        private final Function<class_5601, class_630> parts;
        private final class_759 heldItemRenderer = new class_759();

        public class_5618(Function<class_5601, class_630> parts) {
            this.parts = parts;
        }

        // getPart
        public class_630 method_32167(class_5601 layer) {
            return parts.apply(layer);
        }

        // getHeldItemRenderer
        public class_759 method_43338() {
            return heldItemRenderer;
        }
    }
}
