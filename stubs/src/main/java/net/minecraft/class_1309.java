// Stand-in for Minecraft 1.20.1: LivingEntity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private float health;
    private float lastDamageTaken;
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private class_2338 sleepingPos;
    private class_2350 sleepingDir;
    protected class_1799 mainHand = class_1799.EMPTY;

    public int field_6213;      // deathTime
    public int field_6235;      // hurtTime
    public final class_8080 field_42108 = new class_8080();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.health = method_6063();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6008 > 0) field_6008--;
        if (field_6235 > 0) field_6235--;
        effects.values().removeIf(e -> !e.tickDown());
    }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0f, Math.min(health, method_6063())); }

    public float method_6063() {
        class_5132.class_5133 attrs = getType().getDefaultAttributes();
        return attrs == null ? 20f : (float) attrs.getValue(class_5134.field_23716);
    }

    public boolean isDead() { return health <= 0f; }

    @Override
    public boolean method_5805() { return super.method_5805() && !isDead(); }

    /** Damage with the invulnerability and hurt-cooldown rules; death goes through Fabric's events. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || method_31481() || isDead() || isInvulnerable()) return false;
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            float extra = amount - lastDamageTaken;
            lastDamageTaken = amount;
            amount = extra;
        } else {
            lastDamageTaken = amount;
            field_6008 = 20;
            field_6235 = 10;
        }
        health = Math.max(0f, health - amount);
        if (isDead()) {
            if (!ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) return true;
            onDeath(source);
        }
        return true;
    }

    /** Host: death; the entity is gone at once (no death animation here). */
    protected void onDeath(class_1282 source) {
        dropLoot(source);
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        method_31472();
    }

    protected void dropLoot(class_1282 source) { }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public boolean method_6016(class_1291 type) { return effects.remove(type) != null; }

    public void clearStatusEffects() { effects.clear(); }

    /** Line of sight: no solid block on the straight line between the eyes. */
    public boolean method_6057(class_1297 other) {
        class_243 from = method_33571(), to = other.method_33571();
        double dist = Math.sqrt(from.method_1025(to));
        for (double d = 0.5; d < dist; d += 0.5) {
            class_243 p = from.method_1019(to.method_1020(from).method_1021(d / dist));
            class_2338 pos = new class_2338((int) Math.floor(p.field_1352), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350));
            if (method_37908().method_8320(pos).method_26212(method_37908(), pos)) return false;
        }
        return true;
    }

    public void method_18403(class_2338 pos) {
        sleepingPos = pos;
        sleepingDir = method_5735();
        method_5814(pos.method_10263() + 0.5, pos.method_10264() + 0.6875, pos.method_10260() + 0.5);
    }

    public void wakeUp() {
        sleepingPos = null;
        sleepingDir = null;
    }

    public boolean method_6113() { return sleepingPos != null; }

    public Optional<class_2338> method_18398() { return Optional.ofNullable(sleepingPos); }

    public class_2350 method_18401() { return sleepingDir; }

    public void method_6122(class_1268 hand, class_1799 stack) { mainHand = stack; }

    public class_1799 getMainHandStack() { return mainHand; }
}
