package com.dalretra.event;

import com.dalretra.HorrorSounds;
import com.dalretra.net.HorrorNet;
import com.dalretra.state.HorrorState;
import com.dalretra.util.DayUtil;
import com.dalretra.util.RiftTiming;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * The ending of day 10: the rift sequence for every online player, timed by RiftTiming,
 * each held in place. When it has played out the scenario is marked done, the server
 * stops, and once it has stopped the world's save folder is deleted.
 */
public final class Finale {
    private static final List<Session> SESSIONS = new ArrayList<>();
    /** save folder to delete once the server has stopped. */
    private static Path doomed;
    private static boolean hooked;

    private Finale() {}

    private static class Session {
        UUID player;
        double x, y, z;
        int t = 0;
    }

    /** Day 10 on: once the day's queue is played out, or the day reaches its last slot. */
    public static void maybeStart(MinecraftServer server, HorrorState state, int day, long inDay) {
        if (day < DayUtil.FINAL_DAY || state.finaleDone || anyActive()) return;
        if (!state.queue.isEmpty() && inDay < 23600L) return;
        for (class_3222 p : new ArrayList<>(server.method_3760().method_14571())) start(p);
    }

    public static void start(class_3222 player) {
        Session s = new Session();
        s.player = player.method_5667();
        s.x = player.method_23317();
        s.y = player.method_23318();
        s.z = player.method_23321();
        SESSIONS.add(s);
        HorrorNet.sendRift(player);
        HorrorNet.suppressMusic(player, RiftTiming.TOTAL + 40);
        HorrorNet.sendSound(player, HorrorSounds.GLASS_BREAK_ID, 1.0f, 1.0f);
    }

    public static void tick(MinecraftServer server) {
        if (SESSIONS.isEmpty()) return;
        for (Session s : new ArrayList<>(SESSIONS)) {
            s.t++;
            class_3222 p = server.method_3760().method_14602(s.player);
            if (p != null) {
                if (s.t == RiftTiming.SHARD_START) HorrorNet.sendSound(p, HorrorSounds.GLASS_FALL_ID, 0.95f, 1.0f);
                if (s.t == RiftTiming.EYE_START) HorrorNet.sendSound(p, HorrorSounds.RIFT_DRONE_ID, 1.0f, 1.0f);
                p.field_13987.method_14363(s.x, s.y, s.z, p.method_36454(), p.method_36455());
            }
            if (s.t >= RiftTiming.TOTAL) SESSIONS.remove(s);
        }
        if (SESSIONS.isEmpty()) end(server);
    }

    private static void end(MinecraftServer server) {
        HorrorState state = HorrorState.get(server);
        state.finaleDone = true;
        state.method_80();
        doomed = server.method_27050(class_5218.field_24188).normalize();
        if (!hooked) {
            hooked = true;
            ServerLifecycleEvents.SERVER_STOPPED.register(Finale::deleteWorld);
        }
        server.method_3747(false);
    }

    private static void deleteWorld(MinecraftServer server) {
        Path dir = doomed;
        doomed = null;
        if (dir == null || !Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        } catch (IOException e) {
            throw new IllegalStateException("Не удалось удалить мир " + dir, e);
        }
    }

    public static boolean anyActive() {
        return !SESSIONS.isEmpty();
    }

    /** Drops running finales without ending them. */
    public static void clearAll() {
        SESSIONS.clear();
    }
}
