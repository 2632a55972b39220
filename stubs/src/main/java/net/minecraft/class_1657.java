// Stand-in for Minecraft 1.20.1: PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1702 hunger = new class_1702();
    public class_1703 field_7512 = new class_1703();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
    }

    @Override
    public class_2561 getName() { return class_2561.method_43470(name); }

    @Override
    public float method_5751() { return 1.62f; }

    public class_1661 method_31548() { return inventory; }

    public class_1702 method_7344() { return hunger; }

    public void method_7353(class_2561 message, boolean overlay) { }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        inventory.method_5447(inventory.field_7545, stack);
    }

    @Override
    public class_1799 getMainHandStack() { return inventory.getMainHandStack(); }

    /** Host: a melee hit with the main-hand item. */
    public boolean attack(class_1297 target) {
        float damage = 1f;
        if (getMainHandStack().getItem() instanceof class_1829 sword) damage += sword.getAttackDamage();
        return target.method_5643(class_1282.of(method_37908(), "player", this), damage);
    }
}
