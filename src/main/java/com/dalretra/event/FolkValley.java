package com.dalretra.event;

import com.dalretra.HorrorSounds;
import com.dalretra.entity.HorrorEntities;
import com.dalretra.entity.PigPartEntity;
import com.dalretra.net.HorrorNet;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1452;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

/**
 * Перед игроком появляется свинья, идёт сбоку к точке перед ним, разворачивается
 * мордой к игроку, и ей отрывает голову: тело остаётся, голова отлетает, кровь.
 * Всё это время включён шейдер, играет трек, а камера игрока удерживается на точке.
 *
 * Тайминг (в тиках):
 *   0–100    свинья идёт к точке
 *   100–120  разворачивается к игроку и замирает
 *   120      отрыв головы
 *   120–145  кровь
 *   190      конец сцены
 */
public final class FolkValley {
    public static final int WALK = 100;   // конец прохода свиньи
    public static final int CUT = 120;    // отрыв головы
    public static final int TOTAL = 190;  // конец сцены

    /** Через столько тиков трек запускается заново. */
    private static final int SOUND_LEN = 100;
    /** До этого тика идёт кровь. */
    private static final int BLEED_END = 145;

    private static final double APPROACH = 12.0; // на сколько блоков сбоку от точки начинается проход
    private static final class_2390 BLOOD = new class_2390(new Vector3f(0.42f, 0.02f, 0.03f), 1.4f);
    private static final List<Session> SESSIONS = new ArrayList<>();

    private FolkValley() {}

    private static class Session {
        UUID player, pig, body, head;
        class_243 from, to;   // начало и конец прохода свиньи
        int t = 0;
    }

    /** Точка в 5–10 блоках по направлению взгляда (±30°), с поверхностью не дальше 3 блоков по высоте. */
    public static class_243 findSpot(class_3222 p) {
        class_3218 w = p.method_51469();
        class_243 look = p.method_5828(1.0f);
        double base = class_3532.method_15349(look.field_1350, look.field_1352);
        for (int i = 0; i < 10; i++) {
            double a = base + (Fx.RNG.nextDouble() - 0.5) * Math.toRadians(60);
            double d = 5 + Fx.RNG.nextDouble() * 5;
            int x = (int) (p.method_23317() + Math.cos(a) * d);
            int z = (int) (p.method_23321() + Math.sin(a) * d);
            int y = w.method_8624(class_2902.class_2903.field_13203, x, z);
            if (Math.abs(y - p.method_23318()) > 3) continue; // не тащим его на крышу
            return new class_243(x + 0.5, y, z + 0.5);
        }
        return null;
    }

    public static void start(class_3222 p) {
        class_243 to = findSpot(p);
        if (to == null) return;
        class_3218 w = p.method_51469();
        Session s = new Session();
        s.player = p.method_5667();
        s.to = to;
        // Проход начинается сбоку от точки, перпендикулярно направлению на игрока.
        class_243 side = new class_243(-(to.field_1350 - p.method_23321()), 0, to.field_1352 - p.method_23317()).method_1029();
        s.from = to.method_1019(side.method_1021(APPROACH * (Fx.RNG.nextBoolean() ? 1 : -1)));

        class_1452 pig = new class_1452(class_1299.field_6093, w);
        pig.method_5808(s.from.field_1352, s.from.field_1351, s.from.field_1350, 0, 0);
        pig.method_5977(true); // ИИ выключен — движением управляем сами
        pig.method_5684(true);
        pig.method_5803(true);
        pig.method_5971();
        w.method_8649(pig);
        s.pig = pig.method_5667();

        Fx.pinFor(p, TOTAL);
        HorrorNet.sendShader(p, true);
        HorrorNet.suppressMusic(p, 210);
        HorrorNet.sendSound(p, HorrorSounds.FOLK_VALLEY_ID, 1f, 1f);
        for (int t = SOUND_LEN; t < TOTAL; t += SOUND_LEN) {      // повтор трека до конца сцены
            EventScheduler.later(t, () -> HorrorNet.sendSound(p, HorrorSounds.FOLK_VALLEY_ID, 1f, 1f));
        }
        SESSIONS.add(s);
    }

    public static void tick(MinecraftServer server) {
        if (SESSIONS.isEmpty()) return;
        for (Session s : new ArrayList<>(SESSIONS)) {
            class_3222 p = server.method_3760().method_14602(s.player);
            if (p == null) { cleanup(server, s); continue; }
            class_3218 w = p.method_51469();
            s.t++;

            if (s.t <= WALK) {                       // свинья идёт к точке
                walk(w, s, s.t / (double) WALK);
            } else if (s.t < CUT) {                  // замирает мордой к игроку
                faceThePlayer(w, s, p);
            } else if (s.t == CUT) {                 // отрыв головы
                behead(w, s);
            } else if (s.t <= BLEED_END) {           // кровь
                bleed(w, s);
            }
            holdCamera(p, s.to);                     // камера удерживается на точке всю сцену

            // Конец сцены.
            if (s.t >= TOTAL) {
                HorrorNet.sendShader(p, false);
                HorrorNet.stopSounds(p);
                cleanup(server, s);
            }
        }
    }

    /** Свинья по прямой идёт от начала к точке по поверхности; k — доля пути. */
    private static void walk(class_3218 w, Session s, double k) {
        class_1452 pig = pig(w, s.pig);
        if (pig == null) return;
        class_243 at = s.from.method_1019(s.to.method_1020(s.from).method_1021(k));
        int y = w.method_8624(class_2902.class_2903.field_13203, (int) Math.floor(at.field_1352), (int) Math.floor(at.field_1350));
        pig.method_5814(at.field_1352, y, at.field_1350);
        class_243 dir = s.to.method_1020(s.from);
        float yaw = (float) (class_3532.method_15349(dir.field_1350, dir.field_1352) * 57.2957795 - 90);
        pig.method_36456(yaw); pig.method_5636(yaw); pig.method_5847(yaw);
    }

    /** Перед отрывом головы свинья разворачивается мордой к игроку. */
    private static void faceThePlayer(class_3218 w, Session s, class_3222 p) {
        class_1452 pig = pig(w, s.pig);
        if (pig == null) return;
        float yaw = (float) (class_3532.method_15349(p.method_23321() - pig.method_23321(),
                p.method_23317() - pig.method_23317()) * 57.2957795 - 90);
        pig.method_36456(yaw); pig.method_5636(yaw); pig.method_5847(yaw);
    }
    /** Свинья убирается, вместо неё остаётся тело и отлетает вперёд голова, брызги крови. */
    private static void behead(class_3218 w, Session s) {
        class_1452 pig = pig(w, s.pig);
        if (pig == null) return;
        float yaw = pig.method_36454();
        class_243 at = pig.method_19538();
        pig.method_31472();

        PigPartEntity body = new PigPartEntity(HorrorEntities.PIG_PART, w);
        body.method_5808(at.field_1352, at.field_1351, at.field_1350, yaw, 0);
        body.setHead(false).lifetime(TOTAL);
        body.method_18800(0, 0, 0);
        w.method_8649(body);
        s.body = body.method_5667();

        PigPartEntity head = new PigPartEntity(HorrorEntities.PIG_PART, w);
        head.method_5808(at.field_1352, at.field_1351 + 0.75, at.field_1350, yaw, 0);
        head.setHead(true).lifetime(TOTAL);
        double a = Math.toRadians(yaw + 90);
        head.method_18800(Math.cos(a) * 0.11, 0.1, Math.sin(a) * 0.11);
        w.method_8649(head);
        s.head = head.method_5667();

        w.method_14199(BLOOD, at.field_1352, at.field_1351 + 0.75, at.field_1350, 50, 0.16, 0.1, 0.16, 0.22);
    }

    /** Кровь из тела и расползающаяся под ним лужа. */
    private static void bleed(class_3218 w, Session s) {
        PigPartEntity body = s.body == null ? null : w.method_14190(s.body) instanceof PigPartEntity e ? e : null;
        if (body == null) return;
        class_243 at = body.method_19538();
        w.method_14199(BLOOD, at.field_1352, at.field_1351 + 0.55, at.field_1350, 6, 0.1, 0.05, 0.1, 0.08);
        // радиус лужи растёт со временем
        double r = 0.3 + (s.t - CUT) * 0.03;
        for (int i = 0; i < 4; i++) {
            double a = Fx.RNG.nextDouble() * Math.PI * 2;
            double d = Fx.RNG.nextDouble() * r;
            w.method_14199(BLOOD, at.field_1352 + Math.cos(a) * d, at.field_1351 + 0.05, at.field_1350 + Math.sin(a) * d,
                    1, 0.02, 0, 0.02, 0);
        }
    }

    private static void holdCamera(class_3222 p, class_243 at) {
        double dx = at.field_1352 - p.method_23317();
        double dz = at.field_1350 - p.method_23321();
        double dy = at.field_1351 + 0.9 - p.method_23320();
        double flat = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (class_3532.method_15349(dz, dx) * 57.2957795 - 90);
        float pitch = (float) -(class_3532.method_15349(dy, flat) * 57.2957795);
        p.field_13987.method_14363(p.method_23317(), p.method_23318(), p.method_23321(), yaw, pitch);
    }

    private static class_1452 pig(class_3218 w, UUID id) {
        if (id == null) return null;
        return w.method_14190(id) instanceof class_1452 e ? e : null;
    }

    private static void cleanup(MinecraftServer server, Session s) {
        for (class_3218 w : server.method_3738()) {
            for (UUID id : new UUID[]{s.pig, s.body, s.head}) {
                if (id != null && w.method_14190(id) != null) w.method_14190(id).method_31472();
            }
        }
        SESSIONS.remove(s);
    }

    public static boolean anyActive() { return !SESSIONS.isEmpty(); }
    public static void clearAll() { SESSIONS.clear(); }
}
