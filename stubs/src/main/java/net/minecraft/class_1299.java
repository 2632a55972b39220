// Stand-in for Minecraft 1.20.1: EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1452> field_6093 = register("pig",
            new class_1299<>(class_1452::new, class_1311.CREATURE, class_4048.method_18385(0.9f, 0.9f)), 10);
    public static final class_1299<class_1430> field_6085 = register("cow",
            new class_1299<>(class_1430::new, class_1311.CREATURE, class_4048.method_18385(0.9f, 1.4f)), 10);
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt",
            new class_1299<>(class_1538::new, class_1311.field_17715, class_4048.method_18385(0f, 0f)), 0);
    public static final class_1299<class_1542> ITEM = register("item",
            new class_1299<class_1542>((t, w) -> new class_1542(t, w), class_1311.field_17715, class_4048.method_18385(0.25f, 0.25f)), 0);
    public static final class_1299<class_1303> EXPERIENCE_ORB = register("experience_orb",
            new class_1299<class_1303>((t, w) -> new class_1303(t, w), class_1311.field_17715, class_4048.method_18385(0.5f, 0.5f)), 0);
    public static final class_1299<class_1657> PLAYER = register("player",
            new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.6f, 1.8f)), 20);

    private final class_4049<T> factory;
    private final class_4048 dimensions;
    private class_5132.class_5133 attributes;

    public class_1299(class_4049<T> factory, class_1311 group, class_4048 dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1299<T> type, double maxHealth) {
        if (maxHealth > 0) type.setDefaultAttributes(class_1308.method_26828().method_26868(class_5134.field_23716, maxHealth));
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), type);
    }

    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    public class_4048 getDimensions() { return dimensions; }

    public class_5132.class_5133 getDefaultAttributes() { return attributes; }

    public void setDefaultAttributes(class_5132.class_5133 attributes) { this.attributes = attributes; }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41177.getId(this)); }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
