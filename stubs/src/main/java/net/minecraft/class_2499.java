// Stand-in for Minecraft 1.20.1: NbtList.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> items = new ArrayList<>();
    // Element type id (see class_2487 TYPE_*); 0 until the first element is added.
    private byte type;

    public class_2499() {}

    byte heldType() { return type; }

    void setHeldType(byte type) { this.type = type; }

    // A list holds elements of one type only, as in the game.
    private void check(class_2520 e) {
        byte t = class_2487.typeOf(e);
        if (type == 0) {
            type = t;
        } else if (type != t) {
            throw new UnsupportedOperationException("Trying to add tag of type " + t + " to list of " + type);
        }
    }

    @Override
    public class_2520 get(int i) { return items.get(i); }

    @Override
    public int size() { return items.size(); }

    @Override
    public class_2520 set(int i, class_2520 e) {
        if (items.size() == 1 && i == 0) type = 0;
        check(e);
        return items.set(i, e);
    }

    @Override
    public void add(int i, class_2520 e) {
        check(e);
        items.add(i, e);
    }

    @Override
    public class_2520 remove(int i) { return items.remove(i); }

    // String at i, or "" when out of range or not a string.
    public String method_10608(int i) {
        if (i >= 0 && i < items.size() && items.get(i) instanceof class_2519 s) return s.asString();
        return "";
    }

    // Compound at i, or a new empty one when out of range or not a compound.
    public class_2487 getCompound(int i) {
        if (i >= 0 && i < items.size() && items.get(i) instanceof class_2487 c) return c;
        return new class_2487();
    }

    @Override
    public class_2499 copy() {
        class_2499 out = new class_2499();
        out.type = type;
        for (class_2520 e : items) out.items.add(e.copy());
        return out;
    }

    @Override
    public String toString() { return items.toString(); }
}
