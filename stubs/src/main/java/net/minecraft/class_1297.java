// Stand-in for Minecraft 1.20.1: Entity.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements class_5568 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final class_1299<?> type;
    private class_1937 world;
    private final int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch, headYaw, bodyYaw;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean onGround, removed, invulnerable;
    private final Set<String> tags = new HashSet<>();

    public int field_6012;          // age
    public boolean field_5960;      // noClip
    public boolean field_5976;      // horizontalCollision
    public boolean field_5992;      // verticalCollision
    public int field_6008;          // timeUntilRegen
    public float field_6017;        // fallDistance
    protected final class_2945 field_6011;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        method_5693();
    }

    protected void method_5693() { }

    protected void method_5749(class_2487 nbt) { }

    protected void method_5652(class_2487 nbt) { }

    public class_2596<class_2602> method_18002() { return new class_2604(this); }

    public class_1299<?> getType() { return type; }

    public void tick() { method_5773(); }

    public void method_5773() {
        field_6012++;
    }

    public class_1937 method_37908() { return world; }

    /** Host: moves the entity into another world (teleport). */
    public void setWorld(class_1937 world) { this.world = world; }

    public MinecraftServer method_5682() { return world == null ? null : world.method_8503(); }

    @Override public int method_5628() { return id; }

    @Override public UUID method_5667() { return uuid; }

    public void setUuid(UUID uuid) { this.uuid = uuid; }

    public String method_5845() { return uuid.toString(); }

    /** Host: the name shown in messages. */
    public class_2561 getName() {
        class_2960 id = class_7923.field_41177.getId(type);
        return class_2561.method_43469("entity." + id.getNamespace() + "." + id.getPath());
    }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public float method_5751() { return type.getDimensions().height * 0.85f; }

    public double method_23320() { return y + method_5751(); }

    public class_243 method_33571() { return new class_243(x, method_23320(), z); }

    public class_243 method_19538() { return new class_243(x, y, z); }

    @Override
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @Override
    public class_238 method_5829() {
        class_4048 d = type.getDimensions();
        double w = d.width / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + d.height, z + w);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_24203(double x, double y, double z) { method_5814(x, y, z); }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    public void method_5847(float headYaw) { this.headYaw = headYaw; }

    public void method_5636(float bodyYaw) { this.bodyYaw = bodyYaw; }

    public class_243 method_5828(float tickDelta) {
        double p = pitch * Math.PI / 180.0, w = -yaw * Math.PI / 180.0;
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_2350 method_5735() { return class_2350.method_10150(yaw); }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }

    public class_243 method_18798() { return velocity; }

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public boolean method_24828() { return onGround; }

    /** Moves by the given offset; stops on solid blocks below and beside. */
    public void method_5784(class_1313 type, class_243 move) {
        field_5976 = false;
        field_5992 = false;
        double nx = x + move.field_1352, nz = z + move.field_1350, ny = y + move.field_1351;
        if (!field_5960 && solid(nx, y, nz)) {
            field_5976 = true;
            nx = x;
            nz = z;
        }
        onGround = false;
        if (!field_5960 && move.field_1351 <= 0) {
            int below = (int) Math.floor(ny);
            if (solid(nx, below, nz)) {
                ny = below + 1;
                field_5992 = true;
                onGround = true;
            }
        }
        method_5814(nx, ny, nz);
    }

    private boolean solid(double x, double y, double z) {
        class_2338 p = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        return !world.method_8320(p).method_26215();
    }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean isInvulnerable() { return invulnerable; }

    public void method_5803(boolean silent) { }

    public void method_5875(boolean noGravity) { }

    public boolean method_5780(String tag) { return tags.add(tag); }

    public Set<String> method_5752() { return tags; }

    public boolean method_5805() { return !removed; }

    public boolean method_31481() { return removed; }

    public void method_31472() { removed = true; }

    public boolean method_5810() { return true; }

    public boolean method_5863() { return !removed; }

    public void method_5982() { }
}
