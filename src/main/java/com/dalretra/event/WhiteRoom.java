package com.dalretra.event;

import com.dalretra.HorrorSounds;
import com.dalretra.block.HorrorBlocks;
import com.dalretra.net.HorrorNet;
import com.dalretra.state.HorrorState;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2508;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/** Blinds the player, lifts them into a plain white room with a sign, then returns them to where they stood. */
public final class WhiteRoom {
    private static final int FADE_IN = 40;
    private static final int BLIND = 60;
    private static final int FADE_OUT = 20;
    private static final int ROOM = 110;
    private static final int EXIT = 25;
    private static final int ENTER_AT = 70;
    private static final int ROOM_END = 230;
    public static final int TOTAL = 255;

    private static final int ROOM_Y = 280;
    private static final int HALF = 4;
    private static final int HEIGHT = 4;

    private static final List<Session> SESSIONS = new ArrayList<>();
    private static final String KEY = "whiteroom:";

    private WhiteRoom() {
    }

    private static class Session {
        UUID player;
        class_243 origin;
        float yaw, pitch;
        class_2338 center;
        class_3218 world;
        int t = 0;
        boolean built = false;
    }

    public static void start(class_3222 p) {
        Session s = new Session();
        s.player = p.method_5667();
        s.origin = p.method_19538();
        s.yaw = p.method_36454();
        s.pitch = p.method_36455();
        // The cast truncates toward zero, so -3.7 becomes -3. Y is capped at ROOM_Y and kept 20
        // below the world's reported value, leaving room for the 6-block shell.
        s.center = new class_2338((int) p.method_23317(), Math.min(ROOM_Y, p.method_51469().method_31600() - 20), (int) p.method_23321());
        SESSIONS.add(s);

        // Persist recovery data BEFORE moving the player, so a crash/logout mid-room is recoverable.
        backup(p, s);

        // Blind quickly and mute for the whole room.
        HorrorNet.sendWhite(p, FADE_IN, BLIND, FADE_OUT);
        HorrorNet.sendSound(p, HorrorSounds.DEAFEN_ID, 1.0f, 1.0f);
        EventScheduler.later(15, () -> HorrorNet.sendMuffle(p, true));
        // Hold music off for the whole session.
        HorrorNet.suppressMusic(p, TOTAL + 20);
        Fx.pinFor(p, ENTER_AT); // freeze in place until the raise into the room
        p.method_5684(true);
    }

    public static void tick(MinecraftServer server) {
        if (SESSIONS.isEmpty())
            return;
        // Iterates over a copy because sessions are removed inside the loop.
        for (Session s : new ArrayList<>(SESSIONS)) {
            class_3222 p = server.method_3760().method_14602(s.player);
            if (p == null) {
                // Player left mid-session: tear down the room and drop the session.
                if (s.built)
                    clear(s.world, s);
                SESSIONS.remove(s);
                continue;
            }
            class_3218 w = p.method_51469();
            s.t++;
            // Build while the screen is still white, shortly before the raise.
            if (s.t == ENTER_AT - 4) {
                build(w, s);
                s.built = true;
                // Kept so the room can still be cleared if the player is gone on a later tick.
                s.world = w;
            }
            // Raise into the room.
            else if (s.t == ENTER_AT) {
                // Y + 1 stands the player on the floor layer, + 0.5 centres them in the block, and
                // pitch is reset to level.
                p.method_14251(w, s.center.method_10263() + 0.5, s.center.method_10264() + 1, s.center.method_10260() + 0.5, s.yaw, 0.0f);
                p.field_6017 = 0.0f;
            }
            // Second white flash covering the return.
            else if (s.t == ROOM_END) {
                HorrorNet.sendWhite(p, 10, 8, 12);
            }
            // Drop back to the original spot inside that flash.
            else if (s.t == ROOM_END + 12) {
                p.method_14251(w, s.origin.field_1352, s.origin.field_1351, s.origin.field_1350, s.yaw, s.pitch);
                p.field_6017 = 0.0f;
            }
            // Uses >= and is checked after the steps above, so the session ends no earlier than
            // tick 255.
            if (s.t >= TOTAL) {
                if (s.built)
                    clear(w, s);
                clearBackup(p);
                HorrorNet.stopSounds(p);
                HorrorNet.sendMuffle(p, false);
                p.method_5684(false);
                SESSIONS.remove(s);
            }
        }
    }

    private static void build(class_3218 w, Session s) {
        class_2680 white = HorrorBlocks.PURE_WHITE.method_9564();
        class_2338 c = s.center;
        // 11x11 shell, 6 blocks tall, hollow inside.
        for (int dx = -5; dx <= 5; dx++)
            for (int dz = -5; dz <= 5; dz++)
                for (int dy = 0; dy <= 5; dy++) {
                    // Walls at |dx| or |dz| of 5, floor at dy 0, ceiling at dy 5, which leaves a
                    // 9x9x4 air interior.
                    boolean shell = Math.abs(dx) == 5 || Math.abs(dz) == 5 || dy == 0 || dy == 5;
                    class_2338 pos = c.method_10069(dx, dy, dz);
                    w.method_8652(pos, shell ? white : class_2246.field_10124.method_9564(), 2);
                }
        // Sign two blocks toward -Z, rotated to face the player's yaw.
        class_2338 signPos = c.method_10069(0, 1, -2);
        // Maps yaw onto the sign's 16 rotation steps, offset by 180 so the face points back at the
        // player. Yaw 0 gives floor(8.5) = 8, yaw 90 gives 12, and yaw 180 gives 16, which & 15
        // wraps to 0.
        int rot = class_3532.method_15357((180.0 + s.yaw) * 16.0 / 360.0 + 0.5) & 15;
        w.method_8652(signPos, class_2246.field_10231.method_9564().method_11657(class_2508.field_11559, rot), 2);
        class_2586 be = w.method_8321(signPos);
        if (be instanceof class_2625 sign) {
            sign.method_49840(
                    sign.method_49853().method_49857(1, class_2561.method_43470("nothing")),
                    true);
            sign.method_5431();
            w.method_8413(signPos, w.method_8320(signPos), w.method_8320(signPos), 3);
        }
    }

    /**
     * Persist the player's pre-room position into {@link HorrorState} so it survives a crash or logout mid-room;
     * {@link #restore} drops the player back at the saved spot.
     */
    private static void backup(class_3222 p, Session s) {
        HorrorState st = HorrorState.get(p.method_5682());
        class_2487 c = new class_2487();
        c.method_10549("x", s.origin.field_1352);
        c.method_10549("y", s.origin.field_1351);
        c.method_10549("z", s.origin.field_1350);
        c.method_10548("yaw", s.yaw);
        c.method_10548("pitch", s.pitch);
        c.method_10582("dim", p.method_51469().method_27983().method_29177().toString());
        // Prefixed so these entries stay apart from other keys in the shared backups tag.
        st.backups.method_10566(KEY + p.method_5845(), c);
        st.method_80();
    }

    private static void clearBackup(class_3222 p) {
        HorrorState st = HorrorState.get(p.method_5682());
        st.backups.method_10551(KEY + p.method_5845());
        st.method_80();
    }

    /**
     * If this player has a saved pre-room backup, teleport them back to it and clear it. Returns whether a backup
     * was found.
     */
    public static boolean restore(class_3222 p) {
        HorrorState st = HorrorState.get(p.method_5682());
        String key = KEY + p.method_5845();
        if (!st.backups.method_10545(key))
            return false;
        class_2487 c = st.backups.method_10562(key);
        class_5321<class_1937> dim = class_5321.method_29179(class_7924.field_41223, new class_2960(c.method_10558("dim")));
        class_3218 target = p.method_5682().method_3847(dim);
        // If the saved dimension is not found, the saved coordinates are used in the fallback
        // world.
        if (target == null)
            target = p.method_5682().method_30002();
        p.method_14251(
                target,
                c.method_10574("x"),
                c.method_10574("y"),
                c.method_10574("z"),
                c.method_10583("yaw"),
                c.method_10583("pitch"));
        p.field_6017 = 0.0f;
        p.method_5684(false); // set for the room, and saved with the player when they left
        st.backups.method_10551(key);
        st.method_80();
        return true;
    }

    private static void clear(class_3218 w, Session s) {
        class_2338 c = s.center;
        // Leaves the whole 11x11x6 volume as air.
        for (int dx = -5; dx <= 5; dx++)
            for (int dz = -5; dz <= 5; dz++)
                for (int dy = 0; dy <= 5; dy++)
                    w.method_8652(c.method_10069(dx, dy, dz), class_2246.field_10124.method_9564(), 2);
    }

    public static boolean anyActive() {
        return !SESSIONS.isEmpty();
    }

    public static void clearAll() {
        // Drops sessions only. Rooms stay built and saved backups remain, so restore can still
        // return the players.
        SESSIONS.clear();
    }
}
