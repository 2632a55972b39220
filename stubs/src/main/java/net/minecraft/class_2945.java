// Stand-in for Minecraft 1.20.1: DataTracker.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class class_2945 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Map<Integer, Object> values = new HashMap<>();

    public class_2945(class_1297 entity) { }

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        return new class_2940<>(NEXT_ID.getAndIncrement(), handler);
    }

    public <T> void method_12784(class_2940<T> data, T value) {
        if (values.containsKey(data.id())) throw new IllegalArgumentException("Duplicate id value for " + data.id());
        values.put(data.id(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data.id())) throw new NullPointerException("Not tracked: " + data.id());
        return (T) values.get(data.id());
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        if (!values.containsKey(data.id())) throw new NullPointerException("Not tracked: " + data.id());
        values.put(data.id(), value);
    }
}
