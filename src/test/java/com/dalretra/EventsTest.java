package com.dalretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalretra.block.HorrorBlocks;
import com.dalretra.client.OverlayRenderer;
import com.dalretra.client.RiftOverlay;
import com.dalretra.client.ScreenFade;
import com.dalretra.entity.AlexEntity;
import com.dalretra.entity.LongLegsEntity;
import com.dalretra.entity.PigPartEntity;
import com.dalretra.entity.ScreamerEntity;
import com.dalretra.entity.ShadeEntity;
import com.dalretra.entity.WatcherEntity;
import com.dalretra.event.events.ScreamerEvents;
import com.dalretra.item.HorrorItems;
import com.dalretra.net.HorrorNet;
import com.dalretra.state.HorrorState;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1452;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2625;
import net.minecraft.class_2756;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

/** One test per scripted event (hunt_flats is tested elsewhere), as the player gets it. */
class EventsTest extends ModTest {
    private int now;

    // ---- helpers ----

    /** Runs the event by command; the clock of the event starts here. */
    private void ev(String id) {
        assertEquals("-> " + id, run("thismoddonothing event " + id));
        now = 0;
    }

    /** Ticks on until t ticks have passed since the event started. */
    private void at(int t) {
        tick(t - now);
        now = t;
    }

    /** How often a sound was heard ("horror:" unless a namespace is given). */
    private long heardN(String id) {
        String full = id.contains(":") ? id : "horror:" + id;
        return heard().stream().filter(full::equals).count();
    }

    private boolean playing(String id) {
        return class_310.method_1551().method_1483().playing().stream()
                .anyMatch(s -> s.getId().toString().equals("horror:" + id));
    }

    private <T extends class_1297> T one(Class<T> type) {
        List<T> l = all(type);
        assertEquals(1, l.size(), type.getSimpleName());
        return l.get(0);
    }

    private double flat(class_1297 e) {
        return Math.hypot(e.method_23317() - p.method_23317(), e.method_23321() - p.method_23321());
    }

    /** Cosine between the player's view and the direction to the entity (horizontal). */
    private double aim(class_1297 e) {
        return aim(p, e);
    }

    private double aim(class_1297 from, class_1297 to) {
        var look = from.method_5828(1f);
        double dx = to.method_23317() - from.method_23317(), dz = to.method_23321() - from.method_23321();
        return (look.field_1352 * dx + look.field_1350 * dz) / Math.hypot(dx, dz) / Math.hypot(look.field_1352, look.field_1350);
    }

    private void moveTo(double x, double z, float yaw) {
        p.field_13987.method_14363(x, 64, z, yaw, 0f);
    }

    private float yawTo(double x, double z) {
        return (float) (Math.atan2(z - p.method_23321(), x - p.method_23317()) * 180 / Math.PI - 90);
    }

    /** Turns the player's eyes onto a point dy above the entity's feet. */
    private void lookAt(class_1297 e, double dy) {
        double h = Math.hypot(e.method_23317() - p.method_23317(), e.method_23321() - p.method_23321());
        float pitch = (float) -Math.toDegrees(Math.atan2(e.method_23318() + dy - p.method_23320(), h));
        p.field_13987.method_14363(p.method_23317(), p.method_23318(), p.method_23321(),
                yawTo(e.method_23317(), e.method_23321()), pitch);
    }

    private boolean is(int x, int y, int z, class_2248 b) {
        return block(x, y, z).method_27852(b);
    }

    private long received(class_2960 channel) {
        return ClientPlayNetworking.received().stream().filter(channel::equals).count();
    }

    // ---- batch 01 ----

    @Test
    void redstoneCrosses() {
        ev("redstone_crosses");
        int total = 0, pillars = 0;
        for (int x = -25; x <= 25; x++)
            for (int z = -25; z <= 25; z++) {
                int column = 0;
                for (int y = 64; y < 80; y++)
                    if (is(x, y, z, class_2246.field_10002)) {
                        assertTrue(y >= 68 && y <= 72, "y " + y);
                        column++;
                    }
                total += column;
                if (column == 5) {
                    pillars++;
                    double d = Math.hypot(x, z);
                    assertTrue(d >= 13 && d <= 22, "pillar at " + x + "," + z);
                }
            }
        assertEquals(4, pillars);
        assertEquals(4 * 9, total);
    }

    @Test
    void shadeRunnerStrikesFromBehind() {
        ev("shade_runner");
        ShadeEntity shade = one(ShadeEntity.class);
        assertTrue(shade.method_23321() < -15 && flat(shade) >= 15, "behind: " + shade.method_19538());
        for (int i = 0; i < 200 && !shade.method_31481(); i++) at(now + 1);
        assertTrue(shade.method_31481(), "the shade never arrived");
        assertTrue(flat(shade) < 3.5, "struck from afar: " + flat(shade));
        assertEquals(16f, p.method_6032());
        assertTrue(all(ShadeEntity.class).isEmpty());
    }

    @Test
    void indevScreenShowsAndStopsItsTheme() {
        ev("indev_screen");
        at(1);
        assertTrue(OverlayRenderer.active());
        assertTrue(playing("indev_theme"));
        assertEquals(1, heardN("indev_theme"));
        at(199);
        assertTrue(playing("indev_theme"));
        at(200);
        assertFalse(playing("indev_theme"));
        assertFalse(OverlayRenderer.active());
    }

    @Test
    void worldBlackoutDarkensAndRestores() {
        long t0 = world().method_8532();
        ev("world_blackout");
        int[][] inside = {{0, 0}, {64, 0}, {0, -64}, {-45, 45}};
        for (int[] c : inside) assertTrue(is(c[0], 63, c[1], class_2246.field_10458), c[0] + "," + c[1]);
        assertTrue(is(46, 63, 46, class_2246.field_10219), "outside the radius");
        assertEquals(t0 - t0 % 24000 + 18000, world().method_8532());
        at(39);
        assertTrue(is(0, 63, 0, class_2246.field_10458));
        at(40);
        for (int[] c : inside) assertTrue(is(c[0], 63, c[1], class_2246.field_10219), c[0] + "," + c[1]);
        assertEquals(t0 + 40, world().method_8532());
    }

    @Test
    void voidArenaHoldsThePlayerAboveTheWorld() {
        ev("void_arena");
        assertEquals(301, p.method_23318());
        assertTrue(is(0, 300, 0, class_2246.field_10458) && is(32, 300, 0, class_2246.field_10458));
        at(1);
        assertEquals(1, heardN("void_arena"));
        moveTo(10.5, 10.5, 0f);
        at(2);
        assertEquals(new class_2338(0, 301, 0), p.method_24515());
        assertEquals(1, all(ShadeEntity.class).size());
        at(199);
        assertEquals(301, p.method_23318());
        at(200);
        assertEquals(64, p.method_23318());
        assertEquals(0.5, p.method_23317());
        assertTrue(block(0, 300, 0).method_26215() && block(-32, 300, 0).method_26215());
        assertTrue(all(ShadeEntity.class).isEmpty());
        assertEquals(2, heardN("void_arena"));
        assertFalse(playing("void_arena"));
    }

    @Test
    void aPlayerWhoLeavesTheWhiteRoomOrTheVoidArenaIsPutBackOnTheNextJoin() {
        leaveAndRejoin("white_room", 100);
        assertFalse(p.isInvulnerable());
        assertTrue(block(0, 280, 0).method_26215());
        leaveAndRejoin("void_arena", 50);
    }

    private void leaveAndRejoin(String id, int leaveAt) {
        ev(id);
        at(leaveAt);
        host.leave();
        tick(200);
        p = host.join();
        assertEquals(new class_2338(0, 64, 0), p.method_24515());
    }

    @Test
    void deadAlexChargesWhenApproached() {
        ev("dead_alex");
        AlexEntity alex = one(AlexEntity.class);
        double d = flat(alex);
        assertTrue(d >= 19 && d <= 26 && alex.method_23321() > 4, "at " + alex.method_19538());
        assertEquals(64, alex.method_23318());
        var spot = alex.method_19538();
        // 11 blocks away is beyond any trigger distance (5..10): she stays
        double ux = (spot.field_1352 - 0.5) / d, uz = (spot.field_1350 - 0.5) / d;
        moveTo(spot.field_1352 - ux * 11, spot.field_1350 - uz * 11, 0f);
        at(20);
        assertEquals(spot, alex.method_19538());
        moveTo(spot.field_1352 - ux * 4.9, spot.field_1350 - uz * 4.9, 0f);
        at(21);
        assertTrue(flat(alex) < 4.6, "no charge: " + flat(alex));
        at(40);
        assertTrue(alex.method_31481());
        assertEquals(15f, p.method_6032());
    }

    @Test
    void caveSoundPlaysThreeOrFourTimes() {
        ev("cave_sound");
        at(1);
        assertEquals(1, heardN("minecraft:ambient.cave"));
        at(275);
        long n = heardN("minecraft:ambient.cave");
        assertTrue(n == 3 || n == 4, "heard " + n);
        assertEquals(n, heard().size());
    }

    @Test
    void doorFrenzyTogglesNearbyDoorsAndClosesThem() {
        placeDoor(3, 0);
        placeDoor(30, 0);
        ev("door_frenzy");
        int flips = 0;
        boolean was = false;
        for (int t = 1; t <= 100; t++) {
            at(t);
            boolean open = block(3, 64, 0).method_11654(class_2323.field_10945);
            assertEquals(open, block(3, 65, 0).method_11654(class_2323.field_10945), "upper half, tick " + t);
            if (open != was) flips++;
            was = open;
            if (t == 80) setOpen(3, true); // left open by hand: the end closes it again
        }
        assertTrue(flips >= 20, "flips " + flips);
        assertFalse(was);
        assertFalse(block(30, 64, 0).method_11654(class_2323.field_10945));
    }

    private void placeDoor(int x, int z) {
        var lower = class_2246.field_10149.method_9564();
        world().method_8652(new class_2338(x, 64, z), lower, 2);
        world().method_8652(new class_2338(x, 65, z), lower.method_11657(class_2323.field_10946, class_2756.field_12609), 2);
    }

    private void setOpen(int x, boolean open) {
        for (int y = 64; y <= 65; y++)
            world().method_8652(new class_2338(x, y, 0), block(x, y, 0).method_11657(class_2323.field_10945, open), 2);
    }

    @Test
    void bedWatcherStandsByTheSleeper() {
        ev("bed_watcher");
        at(20);
        assertTrue(all(ShadeEntity.class).isEmpty());
        class_2338 bed = new class_2338(0, 64, 0);
        p.method_18403(bed);
        at(21);
        ShadeEntity shade = one(ShadeEntity.class);
        double d = Math.hypot(shade.method_23317() - 0.5, shade.method_23321() - 0.5);
        assertTrue(d >= 3 && d <= 5, "distance " + d);
        var pos = shade.method_19538();
        at(100);
        assertEquals(pos, shade.method_19538());
        p.wakeUp();
        at(101);
        assertTrue(all(ShadeEntity.class).isEmpty());
    }

    @Test
    void whiteRoomLiftsThePlayerAndClearsUp() {
        ev("white_room");
        HorrorState st = HorrorState.get(host.server());
        assertTrue(st.backups.method_10545("whiteroom:" + p.method_5845()));
        at(69);
        assertEquals(64, p.method_23318());
        at(70);
        assertEquals(281, p.method_23318());
        assertTrue(is(0, 280, 0, HorrorBlocks.PURE_WHITE) && is(5, 283, 0, HorrorBlocks.PURE_WHITE)
                && is(0, 285, 0, HorrorBlocks.PURE_WHITE));
        assertTrue(block(0, 282, 0).method_26215());
        class_2625 sign = (class_2625) world().method_8321(new class_2338(0, 281, -2));
        assertEquals("nothing", sign.method_49853().getMessage(1).getString());
        at(242);
        assertEquals(new class_2338(0, 64, 0), p.method_24515());
        at(255);
        assertTrue(block(0, 280, 0).method_26215() && block(0, 281, -2).method_26215() && block(5, 283, 0).method_26215());
        assertFalse(st.backups.method_10545("whiteroom:" + p.method_5845()));
    }

    @Test
    void folkValleyBeheadsThePig() {
        ev("folk_valley");
        assertEquals(1, received(HorrorNet.SHADER));
        class_1452 pig = one(class_1452.class);
        var from = pig.method_19538();
        at(1);
        assertEquals(1, heardN("folk_valley"));
        at(100);
        double d = flat(pig);
        assertTrue(d >= 4 && d <= 11 && pig.method_19538().method_1025(from) > 100, "pig at " + pig.method_19538());
        at(120);
        assertTrue(pig.method_31481());
        List<PigPartEntity> parts = all(PigPartEntity.class);
        assertEquals(2, parts.size());
        assertEquals(1, parts.stream().filter(PigPartEntity::isHead).count());
        at(190);
        assertEquals(2, received(HorrorNet.SHADER));
        assertTrue(all(PigPartEntity.class).isEmpty());
        assertEquals(2, heardN("folk_valley"));
        assertFalse(playing("folk_valley"));
    }

    @Test
    void meatCurseLeavesACorpseOnce() {
        ev("meat_curse");
        p.method_6122(class_1268.field_5808, new class_1799(HorrorItems.CLEAVER));
        class_1452 first = kill();
        assertFalse(first.method_31481(), "the corpse stays");
        assertTrue(first.method_5752().contains("horror_corpse"));
        assertEquals(1, received(HorrorNet.CORPSE));
        assertEquals(List.of("horror:bloody_meat"), drops());
        at(now + 40);
        assertTrue(all(class_1452.class).contains(first));
        class_1452 second = kill();
        assertTrue(second.method_31481());
        assertFalse(second.method_5752().contains("horror_corpse"));
        assertEquals(List.of("horror:bloody_meat", "minecraft:porkchop"), drops());
    }

    private class_1452 kill() {
        class_1452 pig = new class_1452(class_1299.field_6093, world());
        pig.method_5814(2.5, 64, 0.5);
        world().method_8649(pig);
        for (int i = 0; i < 20 && pig.method_5805(); i++) {
            p.attack(pig);
            at(now + 11);
        }
        assertFalse(pig.method_5805());
        return pig;
    }

    private List<String> drops() {
        List<String> out = new ArrayList<>();
        for (class_1542 item : all(class_1542.class)) out.add(String.valueOf(item.getStack().getItem()));
        out.sort(null);
        return out;
    }

    @Test
    void longLegsStandsFarAway() {
        world().viewDistance = 7;                          // no spot 200-300 blocks out is loaded until it asks
        ev("long_legs");
        LongLegsEntity ll = one(LongLegsEntity.class);
        double d = flat(ll);
        assertTrue(d >= 199 && d <= 301, "distance " + d);
        assertEquals(64, ll.method_23318());
        at(100);
        assertFalse(ll.method_31481());
    }

    @Test
    void watcherLeavesWhenSeenAndReturnsUpClose() {
        ev("watcher_scare");
        WatcherEntity w = one(WatcherEntity.class);
        double d = flat(w);
        assertTrue(d >= 29 && d <= 41 && w.method_23321() > 0, "at " + w.method_19538());
        moveTo(0.5, 0.5, yawTo(w.method_23317(), w.method_23321()) + 180); // looks away: it waits
        at(20);
        assertFalse(w.method_31481());
        lookAt(w, 1.4);
        at(21);
        assertTrue(w.method_31481());
        assertTrue(p.chat.contains("i will back soon"), p.chat.toString());
        at(220);
        assertTrue(all(WatcherEntity.class).isEmpty());
        assertEquals(0, heardN("screamer"));
        at(221);
        WatcherEntity close = one(WatcherEntity.class);
        assertTrue(flat(close) < 4 && aim(close) > 0.99, "close-up at " + close.method_19538());
        assertEquals(1, heardN("screamer"));
        assertTrue(playing("screamer"));
        at(254);
        assertFalse(close.method_31481());
        at(255);
        assertTrue(close.method_31481());
        assertFalse(playing("screamer"));
    }

    @Test
    void doorKnockPlacesADoorKnocksTwiceAndTakesItAway() {
        ev("door_knock");
        assertTrue(is(0, 64, 3, class_2246.field_10149) && is(0, 65, 3, class_2246.field_10149));
        at(10);
        assertEquals(1, heardN("door_knock"));
        at(78);
        assertEquals(2, heardN("door_knock"));
        at(185);
        assertTrue(is(0, 64, 3, class_2246.field_10149));
        at(186);
        assertTrue(block(0, 64, 3).method_26215() && block(0, 65, 3).method_26215());
        assertEquals(2, heardN("door_knock"));
    }

    @Test
    void realityRiftBreaksTheScreenInTime() {
        ev("reality_rift");
        at(1);
        assertTrue(RiftOverlay.active());
        assertEquals(1, heardN("glass_break"));
        at(33);
        assertEquals(0, heardN("glass_fall"));
        moveTo(8.5, 8.5, 90f);
        at(34);
        assertEquals(1, heardN("glass_fall"));
        assertEquals(new class_2338(0, 64, 0), p.method_24515());
        at(69);
        assertEquals(0, heardN("rift_drone"));
        at(70);
        assertEquals(1, heardN("rift_drone"));
        at(195);
        assertTrue(playing("rift_drone"));
        at(196);
        assertFalse(playing("rift_drone") || playing("glass_fall") || playing("glass_break"));
        moveTo(8.5, 8.5, 90f);
        at(198);
        assertEquals(8.5, p.method_23317());
    }

    // ---- batch 02: screamers ----

    @Test
    void grinnerRushChargesAfterAStare() {
        ev("grinner_rush");
        at(1);
        assertEquals(1, heardN("sub_hit"));
        ScreamerEntity s = one(ScreamerEntity.class);
        double d = flat(s);
        assertTrue(d >= 23 && d <= 35 && s.method_23321() > 0, "at " + s.method_19538());
        var spot = s.method_19538();
        at(40);
        assertEquals(spot, s.method_19538());
        for (int i = 0; i < 200 && !s.method_31481(); i++) at(now + 1);
        assertTrue(s.method_31481());
        assertEquals(1, heardN("scream_a"));
        assertEquals(14f, p.method_6032());
    }

    @Test
    void paleCreepMovesOnlyUnseen() {
        ev("pale_creep");
        at(1);
        assertEquals(1, heardN("whisper"));
        ScreamerEntity s = one(ScreamerEntity.class);
        double d = flat(s);
        assertTrue(d >= 17 && d <= 27, "distance " + d);
        lookAt(s, 1);
        var spot = s.method_19538();
        at(30);
        assertEquals(spot, s.method_19538());
        moveTo(0.5, 0.5, yawTo(s.method_23317(), s.method_23321()) + 180);
        for (int i = 0; i < 200 && !s.method_31481(); i++) at(now + 1);
        assertTrue(s.method_31481());
        assertEquals(1, heardN("scream_c"));
        assertEquals(15f, p.method_6032());
    }

    @Test
    void rottenBehindTurnsTheViewAndHits() {
        ev("rotten_behind");
        assertEquals(1, heardN("breath"));
        ScreamerEntity s = one(ScreamerEntity.class);
        assertTrue(s.method_23321() < -1.5 && flat(s) < 2.5, "at " + s.method_19538());
        at(27);
        assertTrue(aim(s) < 0);
        assertEquals(20f, p.method_6032());
        at(28);
        assertTrue(aim(s) > 0.99, "view not on it");
        assertEquals(1, heardN("scream_b"));
        assertEquals(15f, p.method_6032());
        at(41);
        assertFalse(s.method_31481());
        at(42);
        assertTrue(s.method_31481());
    }

    @Test
    void crimsonRingScreamsOnceAndVanishes() {
        ev("crimson_ring");
        List<ScreamerEntity> ring = all(ScreamerEntity.class);
        assertEquals(5, ring.size());
        for (ScreamerEntity s : ring) assertEquals(7, flat(s), 1);
        at(1);
        assertEquals(1, heardN("riser"));
        at(87);
        assertEquals(5, all(ScreamerEntity.class).size());
        assertEquals(20f, p.method_6032());
        at(88);
        assertEquals(1, heardN("scream_b"));
        assertEquals(16f, p.method_6032());
        assertTrue(all(ScreamerEntity.class).isEmpty());
        at(120);
        assertEquals(1, heardN("scream_b"));
    }

    @Test
    void faceFlashIsAFaceForAMoment() {
        ev("face_flash");
        at(1);
        assertEquals(1, heardN("static_burst"));
        assertEquals(1, heardN("scream_a") + heardN("scream_b") + heardN("scream_c"));
        ScreamerEntity s = one(ScreamerEntity.class);
        assertTrue(flat(s) < 2 && aim(s) > 0.99, "at " + s.method_19538());
        at(6);
        assertFalse(s.method_31481());
        at(7);
        assertTrue(s.method_31481());
        assertEquals(20f, p.method_6032());
    }

    @Test
    void whisperStalkClicksThenShowsAFace() {
        ev("whisper_stalk");
        at(1);
        assertEquals(1, heardN("whisper"));
        at(139);
        assertEquals(3, heardN("bone"));
        at(140);
        assertEquals(4, heardN("bone"));
        at(189);
        assertTrue(all(ScreamerEntity.class).isEmpty());
        at(190);
        ScreamerEntity s = one(ScreamerEntity.class);
        assertTrue(flat(s) >= 2 && flat(s) <= 7 && s.method_23321() > 0, "at " + s.method_19538());
        assertEquals(1, heardN("static_burst"));
        at(199);
        assertTrue(s.method_31481());
        assertEquals(20f, p.method_6032());
    }

    // ---- batch 03 ----

    @Test
    void cultistsChantTurnAndVanish() {
        ev("cultists");
        List<ScreamerEntity> cult = all(ScreamerEntity.class);
        assertEquals(3, cult.size());
        double cx = cult.stream().mapToDouble(class_1297::method_23317).average().orElseThrow();
        double cz = cult.stream().mapToDouble(class_1297::method_23321).average().orElseThrow();
        double d = Math.hypot(cx - 0.5, cz - 0.5);
        assertTrue(d >= 49 && d <= 73, "camp at " + d);
        List<String> titles = new ArrayList<>();
        for (int x = (int) cx - 8; x <= cx + 8; x++)
            for (int z = (int) cz - 8; z <= cz + 8; z++)
                if (world().method_8321(new class_2338(x, 64, z)) instanceof class_2595 chest) {
                    class_1799 book = chest.getStack(4);
                    assertEquals(class_1802.field_8360, book.getItem());
                    assertFalse(book.getNbt().method_10554("pages", 8).isEmpty());
                    titles.add(book.getNbt().method_10558("title"));
                }
        titles.sort(null);
        assertEquals(List.of("banish us", "the counting", "the first week"), titles);
        double ux = (cx - 0.5) / d, uz = (cz - 0.5) / d;
        moveTo(cx - ux * 90, cz - uz * 90, 0f); // beyond the chant's 80 blocks
        at(45);
        assertFalse(p.chat.contains("we have counted every day"));
        moveTo(cx - ux * 60, cz - uz * 60, 0f);
        at(46);
        assertTrue(p.chat.contains("we have counted every day"), p.chat.toString());
        moveTo(cx - ux * 10, cz - uz * 10, 0f);
        at(48);
        assertEquals(1, heardN("notice"));
        at(100);
        for (ScreamerEntity s : cult) assertTrue(aim(s, p) > 0.99, "not turned");
        at(120);
        assertTrue(ScreenFade.active());
        assertEquals(1, heardN("vanish"));
        assertEquals(3, all(ScreamerEntity.class).size());
        at(121);
        assertTrue(all(ScreamerEntity.class).isEmpty());
        at(200);
        List<String> bonus = HorrorState.get(host.server()).bonusQueue;
        assertTrue(bonus.size() >= 2 && ScreamerEvents.IDS.containsAll(bonus), bonus.toString());
    }
}
