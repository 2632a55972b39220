// Stand-in for Minecraft 1.20.1: RegistryEntry.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    // Stand-in for Minecraft 1.20.1: RegistryEntry.Reference, an entry registered under a key.
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        class_5321<T> key() { return key; }

        @Override
        public T comp_349() { return value; }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
