// Stand-in for Minecraft 1.20.1: AbstractBlock.
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    // Stand-in for Minecraft 1.20.1: AbstractBlock.Settings. Keeps what the states answer: sounds, solidity, air.
    public static class class_2251 {
        private class_2498 soundGroup = class_2498.field_11544;
        private boolean solid = true;
        private boolean air = false;

        private class_2251() {}

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_31710(class_3620 color) { return this; }

        public class_2251 method_9629(float hardness, float resistance) { return this; }

        public class_2251 method_42327() { return this; }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; }

        public class_2251 method_9626(class_2498 group) {
            this.soundGroup = group;
            return this;
        }

        public class_2251 method_50012(class_3619 behavior) { return this; }

        // Not a full solid block (plants, doors, signs, lanterns...); for the vanilla blocks in class_2246.
        class_2251 notSolid() {
            this.solid = false;
            return this;
        }

        class_2251 air() {
            this.air = true;
            this.solid = false;
            return this;
        }
    }

    // Stand-in for Minecraft 1.20.1: AbstractBlock.AbstractBlockState.
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        public class_2248 method_26204() { return owner; }

        public boolean method_27852(class_2248 block) { return owner == block; }

        public boolean method_26215() { return owner.settings.air; }

        public boolean method_26212(class_1922 world, class_2338 pos) { return owner.settings.solid; }

        public class_2498 method_26231() { return owner.settings.soundGroup; }
    }
}
