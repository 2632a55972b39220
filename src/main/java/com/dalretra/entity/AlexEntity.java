/*
 * Runs a figure that waits until one player comes within a trigger distance, then slides toward
 * that player on the horizontal plane each tick until it gets within two blocks or its lifetime
 * runs out, and then removes itself. The figure turns to face the player on every tick. Callers
 * set the target and distances through configure and contactDamage, which return this so they can
 * be chained. Without configure, targetUuid stays null and the first tick after the early return
 * removes the entity.
 */
package com.dalretra.entity;

import com.dalretra.HorrorDamage;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/** Alex charging the player. Immune to damage. */
public class AlexEntity extends class_1314 {

    /**
     * Looked up again on every tick, so it must be set before the entity ticks.
     */
    private UUID targetUuid;
    private double triggerDistance = 8;
    private double chargeSpeed = 0.46;
    /**
     * Counts ticks; configure overwrites the default of 2400.
     */
    private int lifetime = 2400;
    private boolean charging = false;
    /** Damage dealt when the charge connects. Zero = he just vanishes. */
    private float contactDamage = 0;

    public AlexEntity(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
        method_5684(true);
        method_5803(true);
        method_5875(true);
        field_5960 = true;
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1314.method_26828()
            .method_26868(class_5134.field_23716, 20)
            .method_26868(class_5134.field_23719, 0)
            .method_26868(class_5134.field_23717, 128);
    }

    public AlexEntity configure(class_1657 target, double trigger, int lifetime) {
        this.targetUuid = target.method_5667();
        this.triggerDistance = trigger;
        this.lifetime = lifetime;
        return this;
    }

    public AlexEntity contactDamage(float amount) {
        this.contactDamage = amount; return this;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;
        // The decrement comes before the test, so a lifetime of 1 ends on the first tick, and a
        // lifetime of zero or less also ends at once.
        if (--lifetime <= 0) { method_31472(); return; }
        class_1657 target = targetUuid == null ? null : method_37908().method_18470(targetUuid);
        if (target == null) { method_31472(); return; }

        double dx = target.method_23317() - method_23317();
        double dz = target.method_23321() - method_23321();
        // Only horizontal distance counts: dx=3, dz=4 gives flat=5, which is inside the default
        // trigger of 8.
        double flat = Math.sqrt(dx * dx + dz * dz);
        // Starts charging once the player comes within trigger distance, and
        // never stops after that.
        if (!this.charging && flat <= this.triggerDistance) {
            this.charging = true;
        }
        if (this.charging) {
            // Whether or not damage is dealt, arriving within 2 blocks ends the entity.
            if (flat < 2.0) {
                if (this.contactDamage > 0) {
                    // The charge connects.
                    target.field_6008 = 0;
                    target.method_5643(HorrorDamage.scare(method_37908(), this), this.contactDamage);
                }
                method_31472(); return;
            }
            // The step is the unit direction times chargeSpeed: for (3,0,4) this gives
            // (0.276,0,0.368) per tick.
            class_243 dir = new class_243(dx, 0, dz).method_1029().method_1021(chargeSpeed);
            double nx = method_23317() + dir.field_1352;
            double nz = method_23321() + dir.field_1350;
            double ny = method_37908().method_8624(class_2902.class_2903.field_13203,
                class_3532.method_15357(nx), class_3532.method_15357(nz));
            method_5814(nx, ny, nz);
            field_42108.method_48568((float) (chargeSpeed * 4.0), 1.0F);
        }
        // 57.2957795 converts radians to degrees. The 90-degree offset lines the yaw up with the
        // direction of the player.
        float yaw = (float) (class_3532.method_15349(dz, dx) * 57.2957795 - 90.0);
        method_36456(yaw);
        method_5636(yaw);
        method_5847(yaw);
        // Pitch uses the height difference from the entity's base plus the value of method_5751.
        double dy = target.method_23320() - (method_23318() + method_5751());
        method_36457((float) -(class_3532.method_15349(dy, flat) * 57.2957795));
    }

    @Override public boolean method_5643(class_1282 source, float amount) { return false; }
    @Override public boolean method_5810() { return false; }
    @Override public boolean method_5931(class_1657 p) { return false; }
    @Override protected void method_5959() { }
    @Override public boolean method_17326() { return true; }
    @Override public void method_5982() { }
    @Override public boolean method_5974(double d) { return false; }
}
