// Stand-in for Minecraft 1.20.1: LightningEntity (a bolt that lasts a moment).
package net.minecraft;

public class class_1538 extends class_1297 {
    private boolean cosmetic;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; }

    public boolean isCosmetic() { return cosmetic; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6012 >= 10) method_31472();
    }

    @Override
    protected void method_5693() { }

    @Override
    protected void method_5749(class_2487 nbt) { }

    @Override
    protected void method_5652(class_2487 nbt) { }

    @Override
    public class_2596<class_2602> method_18002() { return new class_2604(this); }
}
