// Stand-in for Minecraft 1.20.1: MobEntity (no AI runs here).
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) method_5959();
    }

    protected void method_5959() { }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20)
                .method_26868(class_5134.field_23717, 16);
    }

    public void method_5971() { persistent = true; }

    public void method_5977(boolean disabled) { }

    public boolean method_5931(class_1657 player) { return true; }

    public boolean method_17326() { return persistent; }

    public boolean method_5974(double distanceSquared) { return true; }
}
