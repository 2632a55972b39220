package com.dalretra.event;

import com.dalretra.HorrorSounds;
import com.dalretra.entity.HorrorEntities;
import com.dalretra.entity.WatcherEntity;
import com.dalretra.net.HorrorNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.server.MinecraftServer;

/**
 * The Watcher -- a figure stands silent in the distance, waits for the
 * player to actually look at it (or runs out of patience), then vanishes
 * with a short message. A fixed delay later it returns up close with a
 * scream, the player's view held on it, and is gone. No damage.
 */
public final class Watcher {

    private static final double MIN_DIST = 30, MAX_DIST = 40;
    private static final double STARE_DOT = 0.985; // ~10 degrees off-center
    private static final int PATIENCE = 400;       // wait at most 20s to be looked at
    private static final int DELAY = 200;          // 10s after it vanishes...
    private static final int SCARE = 34;
    public static final int DURATION = 654;
    private static final double SCARE_DIST = 3.5;

    private static final List<Session> SESSIONS = new ArrayList<>();
    private static final Random RNG = new Random();

    private static class Session {
        UUID player, entity;
        int phase = 0, timer = 0; // 0 waiting for the stare, 1 out of sight, 2 close-up scare
        UUID scarer; // the close-up entity
        double px, py, pz; // where the player is held during the scare
    }

    private Watcher() {}

    public static class_243 findSpot(class_3222 player) {
        class_3218 level = player.method_51469();
        class_243 look = player.method_5828(1f);
        double base = class_3532.method_15349(look.field_1350, look.field_1352);
        for (int attempt = 0; attempt < 12; attempt++) {
            double a = base + (RNG.nextDouble() - 0.5) * Math.toRadians(140);
            double d = MIN_DIST + RNG.nextDouble() * (MAX_DIST - MIN_DIST);
            int x = (int) (player.method_23317() + Math.cos(a) * d);
            int z = (int) (player.method_23321() + Math.sin(a) * d);
            int y = level.method_8624(class_2902.class_2903.field_13203, x, z);
            if (y <= level.method_31607() + 1) continue;
            if (Math.abs(y - player.method_23318()) > 12) continue;
            return new class_243(x + 0.5, y, z + 0.5);
        }
        return null;
    }

    public static void start(class_3222 player) {
        class_243 spot = findSpot(player);
        if (spot == null) return;
        class_3218 level = player.method_51469();
        WatcherEntity e = new WatcherEntity(HorrorEntities.WATCHER, level);
        e.method_5814(spot.field_1352, spot.field_1351, spot.field_1350);
        e.target(player);
        level.method_8649(e);
        Session s = new Session();
        s.player = player.method_5667();
        s.entity = e.method_5667();
        SESSIONS.add(s);
    }

    public static void tick(MinecraftServer server) {
        if (SESSIONS.isEmpty()) return;
        for (Session s : new ArrayList<>(SESSIONS)) {
            class_3222 player = server.method_3760().method_14602(s.player);
            if (player == null) {
                drop(server, s);
                continue;
            }
            class_3218 level = player.method_51469();
            s.timer++;
            if (s.phase == 0) {
                WatcherEntity e = entity(level, s.entity);
                if (e == null) {
                    SESSIONS.remove(s);
                    continue;
                }
                // The Watcher only leaves once you have actually seen it.
                boolean seen = e.isStaredAt(player, STARE_DOT) && player.method_6057(e);
                if (!seen && s.timer <= PATIENCE) continue;
                e.method_31472();
                // A line the moment it makes its exit.
                player.method_7353(
                        class_2561
                                .method_43470("i will back soon").method_27692(class_124.field_1079),
                        false);
                s.phase = 1;
                s.timer = 0;
            } else if (s.phase == 1) {
                if (s.timer >= DELAY) {
                    scare(player, level, s);
                    s.phase = 2;
                    s.timer = 0;
                }
            } else {
                // Phase 2: hold the player's view on the close-up entity,
                // then remove it and release the player.
                WatcherEntity e = entity(level, s.scarer);
                if (e != null) holdCamera(player, e, s);
                if (s.timer >= SCARE) {
                    if (e != null) e.method_31472();
                    // The scream ends together with the entity.
                    HorrorNet.stopSounds(player);
                    SESSIONS.remove(s);
                }
            }
        }
    }

    /** The returned Watcher: close in the look direction, with a scream, instant. */
    private static void scare(class_3222 player, class_3218 level, Session s) {
        class_243 look = player.method_5828(1f);
        class_243 flat = new class_243(look.field_1352, 0, look.field_1350).method_1029();
        // In front of the player along the horizontal look direction.
        class_243 at = player.method_33571().method_1019(flat.method_1021(SCARE_DIST));
        WatcherEntity e = new WatcherEntity(HorrorEntities.WATCHER, level);
        e.method_5814(at.field_1352, player.method_23320() - 1.62, at.field_1350);
        e.target(player);
        level.method_8649(e);
        s.scarer = e.method_5667();
        HorrorNet.sendSound(player, HorrorSounds.SCREAMER_ID, 1f, 1f);
        // Remember where the player stands so the hold keeps them there.
        s.px = player.method_23317();
        s.py = player.method_23318();
        s.pz = player.method_23321();
    }

    /** Pins the player's head to "look at the screamer": position held,
     * rotation aimed at the entity, every tick of the hold. */
    private static void holdCamera(class_3222 player, WatcherEntity e, Session s) {
        double dx = e.method_23317() - player.method_23317();
        double dz = e.method_23321() - player.method_23321();
        double dy = e.method_23318() + 1.5 - player.method_23320();
        double flat = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (class_3532.method_15349(dz, dx) * 57.2957795 - 90);
        float pitch = (float) -(class_3532.method_15349(dy, flat) * 57.2957795);
        player.field_13987.method_14363(s.px, s.py, s.pz, yaw, pitch);
    }

    private static WatcherEntity entity(class_3218 level, UUID id) {
        if (id == null) return null;
        return level.method_14190(id) instanceof WatcherEntity e ? e : null;
    }

    private static void drop(MinecraftServer server, Session s) {
        for (class_3218 level : server.method_3738()) {
            WatcherEntity a = entity(level, s.entity);
            if (a != null) a.method_31472();
            WatcherEntity b = entity(level, s.scarer);
            if (b != null) b.method_31472();
        }
        SESSIONS.remove(s);
    }

    public static boolean anyActive() {
        return !SESSIONS.isEmpty();
    }

    public static void clearAll() {
        SESSIONS.clear();
    }
}
