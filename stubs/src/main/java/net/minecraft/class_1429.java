// Stand-in for Minecraft 1.20.1: AnimalEntity.
package net.minecraft;

public abstract class class_1429 extends class_1314 {
    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    /** The meat it drops, by item id. */
    protected abstract String meat();

    @Override
    protected void dropLoot(class_1282 source) {
        class_1937 w = method_37908();
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(meat()));
        w.method_8649(new class_1542(w, method_23317(), method_23318() + 0.5, method_23321(), new class_1799(item)));
        w.method_8649(new class_1303(w, method_23317(), method_23318() + 0.5, method_23321(), 2));
    }
}
