// Stand-in for Minecraft 1.20.1: Block.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        this.defaultState = new class_2680(this, Map.of());
    }

    public class_2680 method_9564() { return defaultState; }

    // Declares a state property with its default value (called from subclass constructors).
    protected final <T extends Comparable<T>> void addProperty(class_2769<T> property, T defaultValue) {
        Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>(defaultState.entries());
        entries.put(property, defaultValue);
        defaultState = new class_2680(this, entries);
    }

    // The block entity a world keeps for this block at pos, or null.
    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) { return null; }

    @Override
    public String toString() { return "Block{" + class_7923.field_41175.getId(this) + "}"; }
}
