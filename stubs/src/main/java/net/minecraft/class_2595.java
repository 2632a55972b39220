// Stand-in for Minecraft 1.20.1: ChestBlockEntity.
package net.minecraft;

import java.util.Arrays;

public class class_2595 extends class_2586 implements class_1263 {
    private final class_1799[] slots = new class_1799[27];

    public class_2595(class_2338 pos, class_2680 state) {
        super(pos, state);
        Arrays.fill(slots, class_1799.EMPTY);
    }

    @Override
    public int size() { return slots.length; }

    @Override
    public class_1799 getStack(int slot) { return slots[slot]; }

    @Override
    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }

    @Override
    public void method_5448() {
        Arrays.fill(slots, class_1799.EMPTY);
    }
}
