package com.dalretra.entity;

import com.dalretra.HorrorDamage;
import com.dalretra.HorrorSounds;
import com.dalretra.net.HorrorNet;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * One entity, many jobs: scripted scares are configurations of this.
 *
 * Immune to damage: it vanishes on contact, on sight (if configured), when
 * its lifetime runs out or when its target is gone.
 */
public class ScreamerEntity extends class_1314 {

    // Skins.
    public static final int SKIN_GRINNER = 0;
    public static final int SKIN_PALE = 1;
    public static final int SKIN_ROTTEN = 2;
    public static final int SKIN_CRIMSON = 3;

    // Movement modes.
    public static final int MODE_STARE = 0;    // stands still facing the player; may vanish on sight or charge later.
    public static final int MODE_CHARGE = 1;   // unconditional sprint - no line of sight needed.
    public static final int MODE_CREEP = 2;    // advances only while unobserved.
    public static final int MODE_FACE = 3;     // held in front of the player's face, then contacts.
    public static final int MODE_STALK = 4;    // walks to stopDistance and holds, staring.
    public static final int MODE_IDLE = 5;     // prop: never moves, never contacts. Use idleYaw().

    private static final class_2940<Integer> SKIN =
        class_2945.method_12791(ScreamerEntity.class, class_2943.field_13327);

    private int mode = MODE_STARE;
    private UUID targetUuid;
    private double speed = 0.28;
    private int lifetime = 20 * 20;
    private double triggerDistance = 3;
    private float damage = 6;          // 3 hearts; 0 = no damage on contact.
    private boolean screams = true;
    private boolean vanishOnSight = false;
    private int faceTicks = 8;
    private double stopDistance = 3;
    /** Sound played on contact. Defaults to the generic scream. */
    private class_2960 screamSound = HorrorSounds.SCREAM_A_ID;
    private float screamPitch = 1.0f;
    private boolean contacted = false;
    private int chargeAfter = -1;

    public ScreamerEntity(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
        method_5684(true);   // the horror is untouchable.
        method_5803(true);   // the scream is the only sound.
        method_5875(true);   // positioned by script, not by physics.
        field_5960 = true;   // spawn inside the player without shoving out or suffocating.
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1314.method_26828()
            .method_26868(class_5134.field_23716, 20)
            .method_26868(class_5134.field_23719, 0)
            .method_26868(class_5134.field_23717, 128);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(SKIN, SKIN_GRINNER);
    }

    public int skin() { return this.field_6011.method_12789(SKIN); }

    public ScreamerEntity configure(int skin, int mode, class_1657 target, int lifetime) {
        this.field_6011.method_12778(SKIN, skin);
        this.mode = mode;
        this.targetUuid = target.method_5667();
        this.lifetime = lifetime;
        return this;
    }

    public ScreamerEntity speed(double s) { this.speed = s; return this; }
    public ScreamerEntity trigger(double d) { this.triggerDistance = d; return this; }
    public ScreamerEntity damage(float d) { this.damage = d; return this; }
    public ScreamerEntity silentContact() { this.screams = false; return this; }
    public ScreamerEntity vanishOnSight(boolean v) { this.vanishOnSight = v; return this; }
    public ScreamerEntity faceTicks(int t) { this.faceTicks = t; return this; }
    public ScreamerEntity chargeAfter(int t) { this.chargeAfter = t; return this; }
    public ScreamerEntity stopDistance(double d) { this.stopDistance = d; return this; }

    /** For MODE_IDLE props: stare one way, forever. */
    public ScreamerEntity idleYaw(float yaw) {
        method_36456(yaw); method_5636(yaw); method_5847(yaw); method_36457(0); return this;
    }

    public void setMode(int m) { this.mode = m; }

    /** Override the contact scare sound. */
    public ScreamerEntity scream(class_2960 sound, float pitch) {
        this.screamSound = sound; this.screamPitch = pitch; return this;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;
        if (--lifetime <= 0) { method_31472(); return; }
        class_1657 target = targetUuid == null ? null : method_37908().method_18470(targetUuid);
        if (!(target instanceof class_3222 p) || p.method_31481()) { method_31472(); return; }

        double dx = p.method_23317() - method_23317();
        double dz = p.method_23321() - method_23321();
        double flat = Math.sqrt(dx * dx + dz * dz);

        switch (mode) {
            case MODE_CHARGE -> {
                if (flat <= triggerDistance) { contact(p); return; }
                stepToward(p, dx, dz, flat, speed);
                faceTarget(p, dx, dz, flat);
            }
            case MODE_CREEP -> {
                if (isWatched(p)) break;          // watched = frozen in place.
                if (flat <= triggerDistance) { contact(p); return; }
                stepToward(p, dx, dz, flat, speed);
                faceTarget(p, dx, dz, flat);
            }
            case MODE_FACE -> {
                holdInFace(p);
                if (--faceTicks <= 0) { contact(p); return; }
            }
            case MODE_STALK -> {
                // Walk in to stopDistance and hold there, even while watched.
                if (flat > stopDistance) stepToward(p, dx, dz, flat, speed);
                faceTarget(p, dx, dz, flat);      // always staring you out.
            }
            case MODE_STARE -> {
                if (this.vanishOnSight && isWatched(p)) { method_31472(); return; }
                if (flat <= triggerDistance) { contact(p); return; }
                faceTarget(p, dx, dz, flat);
                // After chargeAfter ticks it switches to charging.
                if (this.chargeAfter >= 0 && --this.chargeAfter <= 0) this.mode = MODE_CHARGE;
            }
            case MODE_IDLE -> { /* planted prop: never moves, never decides anything. */ }
            default -> {
                if (this.vanishOnSight && isWatched(p)) { method_31472(); return; }
                if (flat <= triggerDistance) { contact(p); return; }
                faceTarget(p, dx, dz, flat);
                if (this.chargeAfter >= 0 && --this.chargeAfter <= 0) this.mode = MODE_CHARGE;
            }
        }
    }

    private void stepToward(class_3222 p, double dx, double dz, double flat, double sp) {
        if (flat < 0.0001) return;
        double nx = method_23317() + (dx / flat) * sp;
        double nz = method_23321() + (dz / flat) * sp;
        double ny = groundY(nx, nz, p.method_23318());
        method_5814(nx, ny, nz);
        // Animate the limbs to match the step.
        field_42108.method_48568((float) (sp * 4.0), 1.0F);
    }

    /**
     * Surface height at (x,z) when it lies within five blocks of the player's
     * height; otherwise the player's own height.
     */
    private double groundY(double nx, double nz, double refY) {
        int surface = method_37908().method_8624(class_2902.class_2903.field_13203,
            class_3532.method_15357(nx), class_3532.method_15357(nz));
        return Math.abs(surface - refY) <= 5.0 ? surface : refY;
    }

    /** Rotate to face the player - and pitch to meet them. */
    private void faceTarget(class_3222 p, double dx, double dz, double flat) {
        float yaw = (float) (class_3532.method_15349(dz, dx) * 57.2957795 - 90.0);
        method_36456(yaw);
        method_5636(yaw);
        method_5847(yaw);

        // Pitch to the player's eye.
        double dy = p.method_23320() - (method_23318() + method_5751());
        method_36457((float) -(class_3532.method_15349(dy, Math.max(0.01, flat))
            * 57.2957795));
    }

    /** Hold directly in front of the player's face. */
    private void holdInFace(class_3222 p) {
        class_243 look = p.method_5828(1.0f);
        // horizontal look direction only
        class_243 flatLook = new class_243(look.field_1352, 0, look.field_1350).method_1029();
        class_243 at = p.method_33571().method_1019(flatLook.method_1021(1.6));
        method_5814(at.field_1352, p.method_23320() - 1.62, at.field_1350);
        float yaw = p.method_36454() + 180.0f;
        method_36456(yaw);
        method_5636(yaw);
        method_5847(yaw);
        method_36457(0);
        // pin the player in place.
        p.field_13987.method_14363(p.method_23317(), p.method_23318(), p.method_23321(),
            p.method_36454(), p.method_36455());
    }

    /** True when the player looks roughly toward the body and can see it. */
    private boolean isWatched(class_3222 p) {
        class_243 look = p.method_5828(1.0f).method_1029();
        class_243 to = method_19538().method_1031(0, 1.0, 0).method_1020(p.method_33571()).method_1029();
        return look.method_1026(to) > 0.55 && p.method_6057(this);
    }

    private void contact(class_3222 p) {
        if (this.contacted) return;
        this.contacted = true;
        if (this.screams) {
            HorrorNet.sendSound(p, this.screamSound, 1.0f, this.screamPitch);
            HorrorNet.suppressMusic(p, 60);
        }
        if (this.damage > 0) {
            class_1282 src = HorrorDamage.scare(method_37908(), this);
            p.field_6008 = 0;   // bypass i-frames so back-to-back scares both land.
            p.method_5643(src, this.damage);
        }
        if (method_37908() instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11251, method_23317(), method_23318() + 1, method_23321(), 25, 0.3, 0.6, 0.3, 0.02);
        }
        method_31472();
    }

    @Override public boolean method_5643(class_1282 source, float amount) { return false; }
    @Override public boolean method_5810() { return false; }
    @Override public boolean method_5931(class_1657 p) { return false; }
    @Override protected void method_5959() { }   // movement is scripted above, not pathed.
    @Override public boolean method_17326() { return true; }
    @Override public void method_5982() { }
    @Override public boolean method_5974(double d) { return false; }
}
