package com.dalretra.entity;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * A tall, perfectly still figure that keeps facing its target.
 *
 * Walking up to it is the only defense: within {@link #vanishDistance}
 * (measured horizontally) it vanishes. It also vanishes once its lifetime
 * runs out or its target is gone.
 */
public class LongLegsEntity extends class_1314 {

    /**
     * Hitbox height in blocks. HorrorEntities uses it for this type's dimensions.
     */
    public static final float HEIGHT = 30.0f;

    private UUID targetUuid;
    /**
     * Defaults used when configure() is never called: 12 blocks, and 20 * 60 = 1200 ticks, one
     * minute at 20 ticks per second. targetUuid has no default, so an unconfigured instance is
     * removed on its first server tick.
     */
    private double vanishDistance = 12;
    private int lifetime = 20 * 60;

    public LongLegsEntity(class_1299<? extends class_1314> type, class_1937 world) {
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
            // Sees from across the map.
            .method_26868(class_5134.field_23717, 256);
    }

    /**
     * Call before spawning. A target exactly at vanishDistance does not make it vanish, since the
     * check is strict.
     */
    public LongLegsEntity configure(class_1657 target, double vanishDistance, int lifetime) {
        this.targetUuid = target.method_5667();
        this.vanishDistance = vanishDistance;
        this.lifetime = lifetime;
        return this;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Client worlds stop here, so the countdown, target lookup and removal run only on the
        // server.
        if (method_37908().field_9236) return;
        // A lifetime of N gives N ticks. A lifetime of 0 or below removes it on the first tick.
        if (--lifetime <= 0) { method_31472(); return; }

        class_1657 target = targetUuid == null ? null : method_37908().method_18470(targetUuid);
        if (target == null) { method_31472(); return; }

        double dx = target.method_23317() - method_23317();
        double dz = target.method_23321() - method_23321();
        // Horizontal distance only, so the height difference never counts: dx 6 and dz 8 give 10,
        // inside the default 12.
        double flat = Math.sqrt(dx * dx + dz * dz);
        // The target walked up to it: it folds away.
        if (flat < this.vanishDistance) { method_31472(); return; }
        // Keep facing the target.
        float yaw = (float) (class_3532.method_15349(dz, dx) * 57.2957795 - 90.0);
        // The angle comes in radians and 57.2957795 converts it to degrees. The 90 is subtracted
        // so a target due +z (dz 1, dx 0, angle 90) gives yaw 0.
        method_36456(yaw);
        method_5636(yaw);
        method_5847(yaw);
    }

    /**
     * Every hit is refused whatever its source or amount, so walking up to it stays the only way
     * to remove it.
     */
    @Override public boolean method_5643(class_1282 source, float amount) { return false; }
    @Override public boolean method_5810() { return false; }
    @Override public boolean method_5931(class_1657 p) { return false; }
    @Override protected void method_5959() { }
    @Override public boolean method_17326() { return true; }
    @Override public void method_5982() { }

    @Override
    public boolean method_5974(double d) { return false; }
}
