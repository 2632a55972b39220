// Stand-in for Minecraft 1.20.1: Registries.
package net.minecraft;

import java.util.List;

public final class class_7923 {
    public static final class_2378<class_3414> field_41172 =
            new class_2378<>(class_5321.ofRegistry(new class_2960("sound_event")));
    public static final class_7922<class_2248> field_41175 =
            new class_7922<>(class_5321.ofRegistry(new class_2960("block")), new class_2960("air"));
    public static final class_7922<class_1299<?>> field_41177 =
            new class_7922<>(class_5321.ofRegistry(new class_2960("entity_type")), new class_2960("pig"));
    public static final class_7922<class_1792> field_41178 =
            new class_7922<>(class_5321.ofRegistry(new class_2960("item")), new class_2960("air"));

    private static boolean booted;

    private class_7923() {}

    static List<class_2378<?>> all() {
        return List.of(field_41172, field_41175, field_41177, field_41178);
    }

    // The game fills its registries at start-up; here the first look-up loads the classes whose
    // static init registers the vanilla entries. Reentrant calls (from that init) return at once.
    static synchronized void bootstrap() {
        if (booted) return;
        booted = true;
        load(class_3417.class);
        load(class_2498.class);
        load(class_2246.class);
        load(class_1802.class);
        load(class_1299.class);
    }

    private static void load(Class<?> c) {
        try {
            Class.forName(c.getName(), true, c.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
