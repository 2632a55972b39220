// Stand-in for Minecraft 1.20.1: MinecraftServer — one overworld with a save folder (its states and clocks), ticked by the host.
package net.minecraft.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

public class MinecraftServer {
    private final Path saveDir;
    private final class_5455 registries = new class_5455();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private boolean running = true;
    private boolean stopped;

    public MinecraftServer(Path saveDir) {
        this.saveDir = saveDir;
        try {
            Files.createDirectories(saveDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        worlds.put(class_1937.OVERWORLD, new class_3218(this, class_1937.OVERWORLD, saveDir.resolve("data")));
        Path level = saveDir.resolve("level.dat");
        if (Files.isRegularFile(level)) {
            try (DataInputStream in = new DataInputStream(Files.newInputStream(level))) {
                method_30002().readClocks(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public class_5455 getRegistryManager() { return registries; }

    public Iterable<class_3218> method_3738() { return worlds.values(); }

    public class_3218 method_30002() { return worlds.get(class_1937.OVERWORLD); }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public class_3324 method_3760() { return playerManager; }

    public Path method_27050(class_5218 path) { return saveDir.resolve(path.getRelativePath()); }

    /** Asks the server to stop; the host shuts it down after the current tick. */
    public void method_3747(boolean waitForShutdown) { running = false; }

    public boolean isRunning() { return running; }

    public boolean isStopped() { return stopped; }

    /** Host: one tick of every world, then Fabric's END_SERVER_TICK. */
    public void tick() {
        for (class_3218 w : worlds.values()) w.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Host: a chat line to everyone online. */
    public void broadcast(class_2561 message) {
        for (class_3222 p : playerManager.method_14571()) p.method_7353(message, false);
    }

    /** Host: saves, lets every player leave and fires SERVER_STOPPED. */
    public void shutdown() {
        if (stopped) return;
        running = false;
        stopped = true;
        for (class_3222 p : new java.util.ArrayList<>(playerManager.method_14571())) playerManager.remove(p);
        for (class_3218 w : worlds.values()) w.method_17983().save();
        try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(saveDir.resolve("level.dat")))) {
            method_30002().writeClocks(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
