// Stand-in for Minecraft 1.20.1: ItemStack.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final class_1792 item;
    private final int count;
    private class_2487 nbt;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || item == class_1802.AIR || count <= 0;
    }

    public class_1792 getItem() { return isEmpty() ? class_1802.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    // The stack's tag, or null when it has none.
    public class_2487 getNbt() { return nbt; }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_1799 copy() {
        if (isEmpty()) return EMPTY;
        class_1799 out = new class_1799(item, count);
        if (nbt != null) out.nbt = nbt.copy();
        return out;
    }

    // {id:"ns:path", Count, tag:{...}}; Count is an int here (the shared NbtCompound has no byte putter).
    public class_2487 writeNbt(class_2487 out) {
        out.method_10582("id", class_7923.field_41178.getId(getItem()).toString());
        out.method_10569("Count", getCount());
        if (nbt != null) out.method_10566("tag", nbt.copy());
        return out;
    }

    // Unknown ids read as the air item, that is as an empty stack.
    public static class_1799 fromNbt(class_2487 in) {
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(in.method_10558("id")));
        class_1799 stack = new class_1799(item, in.method_10550("Count"));
        if (stack.isEmpty()) return EMPTY;
        if (in.method_10545("tag")) stack.nbt = in.method_10562("tag").copy();
        return stack;
    }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
