/*
 * Stages a one-off ritual encounter. start picks a flat, dry surface spot 50–72 blocks from the
 * player, keeps its chunk loaded with a ticket, carves and decorates the camp, spawns three
 * cultists and queues a Session. The server calls tick each tick, and each Session then moves from
 * the chant phase to the turn phase to the blind phase. In each Session, t counts ticks since
 * start and pt counts ticks within the current phase. The static SESSIONS list is shared by all
 * these methods, and anyActive reads it.
 */
package com.dalretra.event;

import com.dalretra.HorrorSounds;
import com.dalretra.entity.HorrorEntities;
import com.dalretra.entity.ScreamerEntity;
import com.dalretra.event.events.ScreamerEvents;
import com.dalretra.net.HorrorNet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3230;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3715;
import net.minecraft.class_3749;
import net.minecraft.class_5544;
import net.minecraft.server.MinecraftServer;

/**
 * Three cultists chanting in a ritual camp some distance from the player. The
 * chant is heard within about eighty blocks; once the player comes close
 * enough the cultists turn one after another, a blackout follows and they are
 * gone. The camp and the diaries in its chests stay behind.
 */
public final class Cultists {

    /**
     * Ticks a session may spend chanting before its cultists are removed; chantPhase checks it
     * against s.t.
     */
    public static final int LIFETIME = 3000;
    public static final int DURATION = 600;

    /**
     * Band, in blocks, for the camp centre around the player; findSpot draws a uniform distance
     * within it.
     */
    private static final double MIN_DIST = 50, MAX_DIST = 72;
    /**
     * Each session draws its own noticeDist from this range, so the trigger distance varies
     * between 30 and 40 blocks.
     */
    private static final double NOTICE_MIN = 30, NOTICE_MAX = 40;
    private static final double CHANT_RANGE = 80;
    /**
     * Smaller than STATION_R and used at the same angles, so each cultist stands between the
     * centre and its station.
     */
    private static final double TRIANGLE_R = 4.5;

    private static final int SITE_R = 8;
    private static final int STATION_R = 6;
    private static final int CHANT_PERIOD = 80;
    private static final int VOICE_PERIOD = 190;
    private static final int TURN_STEP = 16;
    private static final int TURN_HOLD = 60;
    /**
     * Blackout fade-in, hold and fade-out ticks sent to the client; BLIND_TOTAL (64) is how long
     * blindPhase waits before ending the session.
     */
    private static final int BLIND_IN = 10, BLIND_HOLD = 40, BLIND_OUT = 14;
    /**
     * 14 is past the 10-tick fade-in, so the cultists are removed while the screen is fully dark.
     */
    private static final int WIPE_AT = 14;
    private static final int BLIND_TOTAL = BLIND_IN + BLIND_HOLD + BLIND_OUT;

    /**
     * chantPhase cycles these lines by line modulo the length, so the seventh line sent is the
     * first again.
     */
    private static final String[] CHANT = {
        "we have counted every day", "banish our sinful souls",
        "we were not the first", "banish our sinful souls",
        "the tenth is already here", "banish our sinful souls",
    };
    private static final int[] SKINS = {ScreamerEntity.SKIN_GRINNER, ScreamerEntity.SKIN_ROTTEN, ScreamerEntity.SKIN_CRIMSON};

    /**
     * base is a random rotation shared by stations, cultists, candles and lanterns, so the whole
     * layout turns as one; nextLine and nextVoice are compared against t, not pt.
     */
    private static class Session {
        UUID player;
        class_2338 center;
        double noticeDist;
        double base;
        /**
         * Only UUIDs are kept, and entities are looked up through the world when needed;
         * removeCultists empties the list.
         */
        final List<UUID> cultists = new ArrayList<>();
        int t = 0, phase = PHASE_CHANT, pt = 0;
        int line = 0, nextLine = 40, nextVoice = 20;
    }

    private static final int PHASE_CHANT = 0, PHASE_TURN = 1, PHASE_BLIND = 2;

    /**
     * tick iterates a copy of this list because the phase handlers remove from it.
     */
    private static final List<Session> SESSIONS = new ArrayList<>();

    /**
     * Tickets are ordered by packed chunk position and carry a 3200-tick expiry, longer than
     * LIFETIME.
     */
    private static final class_3230<class_1923> TICKET =
        class_3230.method_20628("horror_cultists", Comparator.comparingLong(class_1923::method_8324), 3200);

    private Cultists() {}

    /**
     * True only while some session is in the turn or blind phase; a session that is still chanting
     * does not count.
     */
    public static boolean anyActive() {
        for (Session s : SESSIONS) if (s.phase != PHASE_CHANT) return true;
        return false;
    }

    /**
     * Drops sessions without removing their cultists or camp blocks.
     */
    public static void clearAll() { SESSIONS.clear(); }

    /* ---- site selection & build ---- */

    public static class_2338 findSpot(class_3222 player) {
        class_3218 w = player.method_51469();
        // Makes up to 18 random tries and returns null if all fail. Each try reads the surface
        // height and rejects spots at the world's bottom or more than 10 blocks above or below the
        // player.
        for (int attempt = 0; attempt < 18; attempt++) {
            double a = Fx.RNG.nextDouble() * Math.PI * 2;
            double d = MIN_DIST + Fx.RNG.nextDouble() * (MAX_DIST - MIN_DIST);
            int x = (int) (player.method_23317() + Math.cos(a) * d);
            int z = (int) (player.method_23321() + Math.sin(a) * d);
            int y = w.method_8624(class_2902.class_2903.field_13203, x, z);
            if (y <= w.method_31607() + 1) continue;
            if (Math.abs(y - player.method_23318()) > 10) continue;
            // Nine probes: the centre, four at radius 8 on the axes and four at (±5, ±5). Any
            // fluid under a probe marks the spot wet. Example: heights 64, 65, 67 and 63 give max
            // − min = 4, so the spot is rejected.
            int min = y, max = y;
            boolean wet = false;
            for (int[] o : new int[][] {{0, 0}, {-SITE_R, 0}, {SITE_R, 0}, {0, -SITE_R},
                    {0, SITE_R}, {-5, -5}, {5, 5}, {-5, 5}, {5, -5}}) {
                int cx = x + o[0], cz = z + o[1];
                int yy = w.method_8624(class_2902.class_2903.field_13203, cx, cz);
                min = Math.min(min, yy); max = Math.max(max, yy);
                if (!w.method_8316(new class_2338(cx, yy - 1, cz)).method_15769()) { wet = true; break; }
            }
            if (wet || max - min > 3) continue;
            return new class_2338(x, y, z);
        }
        return null;
    }

    /**
     * Without a spot nothing happens. Otherwise the ticket for the centre's chunk is requested
     * before any block or entity is placed there.
     */
    public static void start(class_3222 player) {
        class_2338 center = findSpot(player);
        if (center == null) return;
        class_3218 w = player.method_51469();
        Session s = new Session();
        s.player = player.method_5667();
        s.center = center;
        s.noticeDist = NOTICE_MIN + Fx.RNG.nextDouble() * (NOTICE_MAX - NOTICE_MIN);
        s.base = Fx.RNG.nextDouble() * Math.PI * 2;

        class_1923 cp = new class_1923(center);
        w.method_14178().method_17297(TICKET, cp, 3, cp);

        buildSite(w, s);
        spawnCultists(w, s, player);
        SESSIONS.add(s);
    }

    /**
     * Flag 2 lacks the neighbour-update bit (1), so these placements trigger no neighbour updates.
     */
    private static void set(class_3218 w, class_2338 pos, class_2680 st) {
        w.method_8652(pos, st, 2);
    }

    /**
     * Each column of the radius-8 disc gets a floor block one below centre level and four air
     * blocks above it. Then the centre pieces, stations, candles and lanterns are placed on that
     * cleared ground, in that order.
     */
    private static void buildSite(class_3218 w, Session s) {
        class_2338 c = s.center;
        class_2680 inner = class_2246.field_28892.method_9564();
        class_2680 rim = class_2246.field_28896.method_9564();
        for (int dx = -SITE_R; dx <= SITE_R; dx++) {
            for (int dz = -SITE_R; dz <= SITE_R; dz++) {
                int d2 = dx * dx + dz * dz;
                if (d2 > SITE_R * SITE_R) continue;
                set(w, c.method_10069(dx, -1, dz), d2 > 49 ? rim : inner);
                for (int dy = 0; dy <= 3; dy++)
                    set(w, c.method_10069(dx, dy, dz), class_2246.field_10124.method_9564());
            }
        }
        set(w, c.method_10074(), class_2246.field_22423.method_9564());
        set(w, c, class_2246.field_10485.method_9564());

        // Three stations around the centre, then a ring of lit candles and a ring of lanterns.
        for (int i = 0; i < 3; i++) {
            // Stations sit 120 degrees apart starting at base; spawnCultists uses the same angles.
            station(w, c, s.base + i * Math.PI * 2 / 3, i);
        }
        for (int i = 0; i < 8; i++) {
            double a = s.base + i * Math.PI * 2 / 8 + 0.4;
            class_2338 at = c.method_10069((int) Math.round(Math.cos(a) * 3), 0, (int) Math.round(Math.sin(a) * 3));
            // The air check keeps a candle from replacing any block already placed.
            if (w.method_8320(at).method_26215())
                set(w, at, class_2246.field_27099.method_9564()
                    .method_11657(class_5544.field_27174, 1 + Fx.RNG.nextInt(3)).method_11657(class_5544.field_27175, true));
        }
        // Lanterns at radius 5.5 lie near stations at radius 6, so a rounded spot may already hold
        // a station block; the air check leaves it.
        for (int i = 0; i < 6; i++) {
            double a = s.base + i * Math.PI * 2 / 6 + 0.9;
            class_2338 at = c.method_10069((int) Math.round(Math.cos(a) * 5.5), 0, (int) Math.round(Math.sin(a) * 5.5));
            if (w.method_8320(at).method_26215()) set(w, at, class_2246.field_22110.method_9564().method_11657(class_3749.field_16545, false));
        }
    }

    /** One station: a two-high pillar topped by a third block, a chest on one side and a lectern on the other. */
    private static void station(class_3218 w, class_2338 c, double a, int index) {
        int sx = (int) Math.round(Math.cos(a) * STATION_R), sz = (int) Math.round(Math.sin(a) * STATION_R);
        class_2338 b = c.method_10069(sx, 0, sz);
        class_2350 toCenter = facing(sx, sz);
        set(w, b, class_2246.field_10504.method_9564());
        set(w, b.method_10084(), class_2246.field_10504.method_9564());
        set(w, b.method_10086(2), class_2246.field_22092.method_9564());

        // The chest stands beside the pillar, facing the centre.
        class_2350 side = toCenter.method_10170();
        // side is toCenter turned clockwise, so the chest and lectern flank the pillar at right
        // angles to the line to the centre.
        class_2338 chestPos = b.method_10093(side);
        set(w, chestPos, class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, toCenter));
        // Must follow placing the chest, so that its block entity exists.
        fillChest(w, chestPos, index);

        // The lectern on the other side, also facing the centre.
        set(w, b.method_10093(side.method_10153()),
            class_2246.field_16330.method_9564().method_11657(class_3715.field_16404, toCenter));
    }

    private static class_2350 facing(int dx, int dz) {
        // Gives the yaw pointing from the offset back at the centre. For (6, 0): atan2(0, −6) = π,
        // which is 180 degrees; minus 90 gives yaw 90, facing toward negative x, the centre.
        float yaw = (float) (class_3532.method_15349(-dz, -dx) * 57.2957795 - 90);
        return class_2350.method_10150(yaw);
    }

    /**
     * TITLES, AUTHORS and PAGES are indexed by station number, so each needs three entries.
     */
    private static final String[] TITLES = {"the first week", "the counting", "banish us"};
    private static final String[] AUTHORS = {"Aldric", "Maren", "the last one"};
    private static final String[][] PAGES = {
        {"We were seven.\n\nWe opened it on a night I no longer remember. Nothing came through.\n\nIt was already here.",
         "The first day nothing happened at all.\n\nWe laughed. We thought we had failed.", "We had not failed.\n\nBy the sixth day Maren stopped sleeping. She said the walls had started counting with her."},
        {"Ten days.\n\nThat is all it gives you. We learned this far too late for it to be of any use.",
         "We tried the doors. We tried the water. We tried the deep places where the light does not reach.",
         "The world does not end at its edges.\n\nIt ends at us.", "I have died.\n\nI remember dying.\n\nI am still writing."},
        {"We are not haunting you.\n\nWe are simply stuck in the same room as you are.",
         "If you are reading this, you have days left. Not many.\n\nDo not count them. Counting is how it finds you.",
         "We cannot leave. We cannot die.\n\nWe can only ask.", "banish our sinful souls\n\n\n\nplease"},
    };

    private static class_1799 diary(int index) {
        class_1799 book = new class_1799(class_1802.field_8360);
        class_2487 nbt = book.method_7948();
        nbt.method_10582("title", TITLES[index]);
        nbt.method_10582("author", AUTHORS[index]);
        nbt.method_10569("generation", 3);
        class_2499 pages = new class_2499();
        for (String page : PAGES[index]) {
            // Each page is stored as a serialized text component string.
            pages.add(class_2519.method_23256(class_2561.class_2562.method_10867(class_2561.method_43470(page))));
        }
        nbt.method_10566("pages", pages);
        return book;
    }

    /** Each chest gets the diary matching its station, plus a few scraps. */
    private static void fillChest(class_3218 w, class_2338 pos, int index) {
        // Returns quietly if the block entity there is not a chest. Otherwise it fills slots 4,
        // 11, 12, 13, 20 and 22 and marks the chest changed, so its contents are saved.
        if (!(w.method_8321(pos) instanceof class_2595 chest)) return;
        chest.method_5447(4, diary(index));
        chest.method_5447(11, new class_1799(class_1802.field_8674));
        chest.method_5447(12, new class_1799(class_1802.field_8153, 1 + Fx.RNG.nextInt(3)));
        chest.method_5447(13, new class_1799(class_1802.field_8794, 1 + Fx.RNG.nextInt(2)));
        chest.method_5447(20, new class_1799(class_1802.field_8529, 1 + Fx.RNG.nextInt(4)));
        chest.method_5447(22, new class_1799(class_1802.field_27024, 1 + Fx.RNG.nextInt(2)));
        chest.method_5431();
    }

    private static void spawnCultists(class_3218 w, Session s, class_3222 player) {
        for (int i = 0; i < 3; i++) {
            double a = s.base + i * Math.PI * 2 / 3;
            double x = s.center.method_10263() + 0.5 + Math.cos(a) * TRIANGLE_R;
            double z = s.center.method_10260() + 0.5 + Math.sin(a) * TRIANGLE_R;
            ScreamerEntity e = new ScreamerEntity(HorrorEntities.SCREAMER, w);
            e.method_5814(x, s.center.method_10264(), z);
            // idleYaw applies the facing() formula to the direction (cos a, sin a), so each
            // cultist faces the centre.
            e.configure(SKINS[i], ScreamerEntity.MODE_IDLE, player, 3200).damage(0).silentContact().trigger(0).idleYaw((float) (class_3532.method_15349(-Math.sin(a), -Math.cos(a)) * 57.2957795-90));
            w.method_8649(e);
            s.cultists.add(e.method_5667());
        }
    }

    /* ---- tick ---- */

    public static void tick(MinecraftServer server) {
        if (SESSIONS.isEmpty()) return;
        // The copy is needed because the offline branch and the phase handlers remove sessions
        // from SESSIONS.
        for (Session s : new ArrayList<>(SESSIONS)) {
            class_3222 player = server.method_3760().method_14602(s.player);
            // A player who is no longer online ends the session, and its cultists are removed.
            if (player == null) { removeCultists(server, s); SESSIONS.remove(s); continue; }
            class_3218 w = player.method_51469();
            // Both counters advance before dispatch, so the first tick a phase handles sees pt =
            // 1.
            s.t++;
            s.pt++;
            switch (s.phase) {
                case PHASE_CHANT -> chantPhase(w, s, player);
                case PHASE_TURN -> turnPhase(w, s, player);
                default -> blindPhase(server, s);
            }
        }
    }

    private static void chantPhase(class_3218 w, Session s, class_3222 player) {
        double dist = Math.sqrt(player.method_5649(s.center.method_10263() + 0.5, s.center.method_10264(), s.center.method_10260() + 0.5));
        // Once within noticeDist the session switches to turning and returns without chanting on
        // that tick.
        if (dist <= s.noticeDist) { s.phase = PHASE_TURN; s.pt = 0; return; }
        // Beyond 80 blocks nothing is sent, but t still advances; a line that fell due while the
        // player was away goes out as soon as they return.
        if (dist <= CHANT_RANGE) {
            if (s.t >= s.nextLine) {
                player.method_7353(class_2561.method_43470(CHANT[s.line % CHANT.length]).method_27695(class_124.field_1079, class_124.field_1056), false);
                s.line++;
                s.nextLine = s.t + CHANT_PERIOD;
            }
            if (s.t >= s.nextVoice) {
                w.method_43128(null, s.center.method_10263() + 0.5, s.center.method_10264() + 1, s.center.method_10260() + 0.5,
                    HorrorSounds.CHANT, class_3419.field_15251, 4f, 1f);
                s.nextVoice = s.t + VOICE_PERIOD;
            }
        }
        // A player who lingers outside noticeDist for 3000 ticks ends the encounter without any
        // turn.
        if (s.t >= LIFETIME) { removeCultists(w.method_8503(), s); SESSIONS.remove(s); }
    }

    private static void turnPhase(class_3218 w, Session s, class_3222 player) {
        for (int i = 0; i < s.cultists.size(); i++) {
            // Cultist i turns at pt 1 + 16i, that is at ticks 1, 17 and 33; the notice sound plays
            // once, with the first.
            if (s.pt == 1 + i * TURN_STEP) {
                if (w.method_14190(s.cultists.get(i)) instanceof ScreamerEntity e) {
                    e.setMode(ScreamerEntity.MODE_STARE);
                }
                if (i == 0) {
                    HorrorNet.sendSound(player, HorrorSounds.NOTICE_ID, 1f, 1f);
                }
            }
        }
        // At pt 60 the blackout and vanish sound are sent together and the blind phase begins.
        if (s.pt >= TURN_HOLD) {
            s.phase = PHASE_BLIND;
            s.pt = 0;
            HorrorNet.sendBlackout(player, BLIND_IN, BLIND_HOLD, BLIND_OUT);
            HorrorNet.sendSound(player, HorrorSounds.VANISH_ID, 1f, 1f);
        }
    }

    private static void blindPhase(MinecraftServer server, Session s) {
        if (s.pt == WIPE_AT) removeCultists(server, s);
        // The session lasts until the blackout has fully faded at pt 64; only then are the
        // screamer events boosted.
        if (s.pt >= BLIND_TOTAL) {
            EventScheduler.boostScreamers(server, ScreamerEvents.IDS);
            SESSIONS.remove(s);
        }
    }

    private static void removeCultists(MinecraftServer server, Session s) {
        // Every world is searched because the player may have changed dimension since the cultists
        // spawned; clearing the list makes repeat calls do nothing.
        for (class_3218 w : server.method_3738()) {
            for (UUID id : s.cultists) {
                class_1297 e = w.method_14190(id);
                if (e != null) e.method_31472();
            }
        }
        s.cultists.clear();
    }
}
