/*
 * A short-lived falling prop keeps a head flag in synced tracker data and counts its lifetime down
 * on the server. Each tick it applies its own gravity, moves, zeroes blocked velocity and applies
 * friction. The lifetime is saved to NBT and read back, so a reloaded part keeps its remaining
 * ticks.
 */
package com.dalretra.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

/**
 * One stacked pig part. A cosmetic falling prop with a limited lifetime:
 * gravity but no AI, and it can't be pushed.
 */
public class PigPartEntity extends class_1297 {

    /**
     * Synced so clients see the same head flag as the server. It starts false in method_5693.
     */
    private static final class_2940<Boolean> HEAD =
        class_2945.method_12791(PigPartEntity.class, class_2943.field_13323);
    private int lifetime = 200;

    public PigPartEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() {
        this.field_6011.method_12784(HEAD, false);
    }

    public boolean isHead() { return this.field_6011.method_12789(HEAD); }

    public PigPartEntity setHead(boolean head) { this.field_6011.method_12778(HEAD, head); return this; }

    public PigPartEntity lifetime(int ticks) { this.lifetime = ticks; return this; }

    @Override
    public void method_5773() {
        super.method_5773();
        // Only the server discards the part, and clients keep simulating its motion until the
        // removal reaches them.
        if (!method_37908().field_9236 && --lifetime <= 0) { method_31472(); return; }
        class_243 v = method_18798();
        v = v.method_1031(0, -0.08, 0);          // gravity
        // From rest, fall speed grows by 0.08 per tick, so the cap of 2.0 per tick is reached
        // after 25 ticks.
        if (v.field_1351 < -2.0) v = new class_243(v.field_1352, -2.0, v.field_1350);
        method_5784(class_1313.field_6308, v);
        if (field_5992) v = new class_243(v.field_1352, 0, v.field_1350);
        if (field_5976) v = new class_243(0, v.field_1351, 0);
        // Ground friction halves horizontal speed each tick, while 0.99 in the air barely slows
        // it.
        double friction = method_24828() ? 0.5 : 0.99;
        method_18800(v.field_1352 * friction, v.field_1351, v.field_1350 * friction);
    }

    @Override public boolean method_5810() { return false; }
    @Override public boolean method_5863() { return false; }

    /**
     * A missing "life" key reads as 0, so such a part is discarded on its first server tick.
     */
    @Override protected void method_5749(class_2487 nbt) { this.lifetime = nbt.method_10550("life"); }
    @Override protected void method_5652(class_2487 nbt) { nbt.method_10569("life", this.lifetime); }

    @Override public class_2596<class_2602> method_18002() {
        return new class_2604(this);
    }
}
