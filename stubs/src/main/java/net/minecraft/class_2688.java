// Stand-in for Minecraft 1.20.1: State.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

// An owner plus one value per property. States are values: equal when owner and values are equal.
public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> entries;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.owner = owner;
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    Map<class_2769<?>, Comparable<?>> entries() { return entries; }

    // A state of the same owner with these values.
    protected abstract S copyWith(Map<class_2769<?>, Comparable<?>> entries);

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!entries.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (!property.values().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        Map<class_2769<?>, Comparable<?>> copy = new LinkedHashMap<>(entries);
        copy.put(property, value);
        return copyWith(copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2688<?, ?> s && s.getClass() == getClass() && s.owner == owner && s.entries.equals(entries);
    }

    @Override
    public int hashCode() { return 31 * System.identityHashCode(owner) + entries.hashCode(); }

    @Override
    public String toString() {
        if (entries.isEmpty()) return String.valueOf(owner);
        StringJoiner j = new StringJoiner(",", owner + "[", "]");
        entries.forEach((p, v) -> j.add(p.name() + "=" + v));
        return j.toString();
    }
}
