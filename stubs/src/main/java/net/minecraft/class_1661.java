// Stand-in for Minecraft 1.20.1: PlayerInventory.
package net.minecraft;

import java.util.Arrays;

// Slots 0-35 main (0-8 the hotbar), 36-39 armour, 40 off hand.
public class class_1661 implements class_1263 {
    private static final int MAIN = 36;
    private static final int ARMOR = 4;

    private final class_1799[] slots = new class_1799[MAIN + ARMOR + 1];
    public int field_7545;

    public class_1661(class_1657 player) {
        Arrays.fill(slots, class_1799.EMPTY);
    }

    @Override
    public int size() { return slots.length; }

    @Override
    public class_1799 getStack(int slot) { return slots[slot]; }

    @Override
    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }

    @Override
    public void method_5448() { Arrays.fill(slots, class_1799.EMPTY); }

    @Override
    public void method_5431() {}

    public class_1799 getMainHandStack() {
        return field_7545 >= 0 && field_7545 < 9 ? slots[field_7545] : class_1799.EMPTY;
    }

    // One compound per non-empty stack, with its "Slot" as the game numbers it: main 0-35, armour 100-103, off hand 150.
    public class_2499 method_7384(class_2499 list) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].isEmpty()) continue;
            class_2487 c = new class_2487();
            c.method_10569("Slot", saveSlot(i));
            list.add(slots[i].writeNbt(c));
        }
        return list;
    }

    public void method_7397(class_2499 list) {
        method_5448();
        for (int i = 0; i < list.size(); i++) {
            class_2487 c = list.getCompound(i);
            int slot = loadSlot(c.method_10550("Slot") & 255);
            class_1799 stack = class_1799.fromNbt(c);
            if (slot >= 0 && !stack.isEmpty()) slots[slot] = stack;
        }
    }

    private static int saveSlot(int i) {
        if (i < MAIN) return i;
        if (i < MAIN + ARMOR) return 100 + i - MAIN;
        return 150;
    }

    // Index for a saved slot number, or -1 when it names no slot.
    private static int loadSlot(int saved) {
        if (saved < MAIN) return saved;
        if (saved >= 100 && saved < 100 + ARMOR) return MAIN + saved - 100;
        if (saved == 150) return MAIN + ARMOR;
        return -1;
    }
}
