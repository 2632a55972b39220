// Stand-in for Minecraft 1.20.1: Registry.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// Values by id, ids by value (identity), in registration order.
public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    class_5321<? extends class_2378<T>> key() { return key; }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    // Registers and hands back the entry's reference (for the game's own constants).
    static <T> class_6880.class_6883<T> registerReference(class_2378<T> registry, class_2960 id, T entry) {
        return registry.add(id, entry);
    }

    private class_6880.class_6883<T> add(class_2960 id, T entry) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key);
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(class_5321.method_29179(key, id), entry);
        byId.put(id, ref);
        byValue.put(entry, ref);
        return ref;
    }

    // Entries missing from the map may be found here (data-driven registries); null by default.
    protected T load(class_2960 id) { return null; }

    private class_6880.class_6883<T> find(class_2960 id) {
        class_7923.bootstrap();
        if (id == null) return null;
        class_6880.class_6883<T> ref = byId.get(id);
        if (ref == null) {
            T loaded = load(id);
            if (loaded != null) ref = add(id, loaded);
        }
        return ref;
    }

    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> ref = find(id);
        return ref == null ? null : ref.comp_349();
    }

    public class_2960 getId(T value) {
        class_7923.bootstrap();
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().method_29177();
    }

    public class_6880.class_6883<T> method_40290(class_5321<T> entryKey) {
        class_6880.class_6883<T> ref = entryKey.registry.equals(key.value) ? find(entryKey.value) : null;
        if (ref == null) throw new IllegalStateException("Missing key in " + key + ": " + entryKey);
        return ref;
    }

    @Override
    public Iterator<T> iterator() {
        class_7923.bootstrap();
        Iterator<class_6880.class_6883<T>> it = Collections.unmodifiableCollection(byId.values()).iterator();
        return new Iterator<>() {
            @Override
            public boolean hasNext() { return it.hasNext(); }

            @Override
            public T next() { return it.next().comp_349(); }
        };
    }

    @Override
    public String toString() { return "Registry[" + key.value + "]"; }
}
