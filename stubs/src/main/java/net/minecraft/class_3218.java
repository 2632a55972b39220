// Stand-in for Minecraft 1.20.1: ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStates;
    private final class_3215 chunkManager = new class_3215();

    public class_3218(MinecraftServer server, class_5321<class_1937> key, java.nio.file.Path dataDir) {
        super(key, false, server.getRegistryManager());
        this.server = server;
        this.persistentStates = new class_26(dataDir);
    }

    @Override
    public MinecraftServer method_8503() { return server; }

    public class_26 method_17983() { return persistentStates; }

    public class_3215 method_14178() { return chunkManager; }

    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

    /** Host: the world's two clocks (time, time of day), as level.dat keeps them. */
    public void readClocks(java.io.DataInput in) throws java.io.IOException {
        time = in.readLong();
        timeOfDay = in.readLong();
    }

    public void writeClocks(java.io.DataOutput out) throws java.io.IOException {
        out.writeLong(time);
        out.writeLong(timeOfDay);
    }

    public class_1297 method_14190(UUID uuid) {
        class_1297 e = entities.get(uuid);
        return e == null || e.method_31481() ? null : e;
    }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities.values()) {
            if (e instanceof class_3222 p && !p.method_31481()) out.add(p);
        }
        return out;
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                  double dx, double dy, double dz, double speed) {
        return count;
    }

    /** Every player in this world hears it (no distance falloff here). */
    @Override
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        for (class_3222 p : method_18456()) {
            if (p != except && p.field_13987.client != null) {
                class_310.method_1551().method_1483().method_4873(
                        new class_1109(sound, category, volume, pitch, x, y, z));
            }
        }
    }
}
