// Stand-in for Minecraft 1.20.1: DefaultedRegistry.
package net.minecraft;

// A registry that answers unknown ids and values with its default entry.
public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
        super(key);
        this.defaultId = defaultId;
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = super.method_10223(id);
        return value != null ? value : super.method_10223(defaultId);
    }

    @Override
    public class_2960 getId(T value) {
        class_2960 id = super.getId(value);
        return id != null ? id : defaultId;
    }
}
