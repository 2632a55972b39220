/*
 * Registers a batch of events with EventRegistry, each under a string id with two numbers, an
 * optional test on the player and an action on the player. Most actions hand off to their own
 * event class. The crosses, shade runner, indev screen and rift are built inline, either changing
 * the world near the player or sending client effects through HorrorNet and ending them later with
 * EventScheduler.
 */
package com.dalretra.event.events;

import com.dalretra.HorrorSounds;
import com.dalretra.entity.HorrorEntities;
import com.dalretra.entity.ShadeEntity;
import com.dalretra.event.BedWatcher;
import com.dalretra.event.Blackout;
import com.dalretra.event.CaveSound;
import com.dalretra.event.DeadAlex;
import com.dalretra.event.DoorFrenzy;
import com.dalretra.event.DoorKnock;
import com.dalretra.event.EventRegistry;
import com.dalretra.event.EventScheduler;
import com.dalretra.event.FolkValley;
import com.dalretra.event.Fx;
import com.dalretra.event.Hunt;
import com.dalretra.event.LongLegs;
import com.dalretra.event.MeatCurse;
import com.dalretra.event.VoidArena;
import com.dalretra.event.Watcher;
import com.dalretra.event.WhiteRoom;
import com.dalretra.net.HorrorNet;
import com.dalretra.util.RiftTiming;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

/**
 * Registers the scenes, sounds and world events: every event but the screamers and the cultists.
 */
public final class CoreEvents {
    private CoreEvents() {
    }

    public static void init() {
        // redstone_crosses — four block crosses appear around the player, above the surface.
        EventRegistry.register("redstone_crosses", 10, 0, p -> {
            class_3218 w = Fx.world(p);
            // Four directions a quarter turn apart give one cross on each of +X, +Z, -X and -Z.
            double[] angles = { 0, Math.PI / 2, Math.PI, 3 * Math.PI / 2 };
            // One radius from 14 to 21, since nextInt(8) yields 0 to 7, is shared by all four
            // crosses.
            double r = 14 + Fx.RNG.nextInt(8);
            for (double a : angles) {
                int cx = (int) (p.method_23317() + Math.cos(a) * r);
                int cz = (int) (p.method_23321() + Math.sin(a) * r);
                // Centres the cross six blocks above the heightmap height of its column.
                int cy = w.method_8624(class_2902.class_2903.field_13203, cx, cz) + 6;
                // Vertical pillar + horizontal arms.
                boolean alongX = Math.abs(Math.cos(a)) < 0.5;
                for (int dy = -2; dy <= 2; dy++)
                    place(w, new class_2338(cx, cy + dy, cz));
                for (int d = -2; d <= 2; d++) {
                    // Arms sit one block above centre at offsets ±1 and ±2, and offset 0 is
                    // skipped because the pillar already fills it, giving nine blocks per cross.
                    if (d != 0)
                        place(w, alongX ? new class_2338(cx + d, cy + 1, cz) : new class_2338(cx, cy + 1, cz + d));
                }
            }
        });
        // shade_runner — a fast shade spawned behind the player.
        EventRegistry.register("shade_runner", 10, 400, p -> {
            class_3218 w = Fx.world(p);
            double dist = 20 + Fx.RNG.nextDouble() * 10;
            class_243 look = p.method_5828(1.0f);
            class_243 side = new class_243(-look.field_1350, 0, look.field_1352).method_1029();
            // Steps dist blocks back along the flattened view direction, then shifts sideways by
            // -4 to +4 blocks, so the shade appears behind the player and a little to one side.
            class_243 spawn = p.method_19538().method_1020(new class_243(look.field_1352, 0, look.field_1350).method_1029().method_1021(dist))
                    .method_1019(side.method_1021((Fx.RNG.nextDouble() - 0.5) * 8));
            int sy = w.method_8624(class_2902.class_2903.field_13203,
                    (int) Math.floor(spawn.field_1352), (int) Math.floor(spawn.field_1350));
            ShadeEntity shade = new ShadeEntity(HorrorEntities.SHADE, w);
            shade.method_5814(spawn.field_1352, sy, spawn.field_1350);
            // The 400 here matches the length the event is registered with.
            shade.configure(ShadeEntity.MODE_RUNNER, p, 0.32, 400).despawnDistance(3.0).vanishOnSight(true).contactDamage(4.0f)
                    .footsteps(5, 1.7f, 0.72f);
            w.method_8649(shade);
        });
        // indev_screen — overlay with its theme.
        EventRegistry.register("indev_screen", 6, 220, p -> {
            // The same 200 is used for the overlay and for the delayed stop, so the theme ends
            // with the overlay, while the event is registered for 220.
            HorrorNet.sendOverlay(p, 200);
            HorrorNet.sendSound(p, HorrorSounds.INDEV_THEME_ID, 1.0f, 1.0f);
            // Stop the theme once the overlay ends.
            EventScheduler.later(200, () -> HorrorNet.stopSounds(p));
        });
        EventRegistry.register("world_blackout", 6, 60, p -> Blackout.run(p, 40));
        EventRegistry.register("void_arena", 4, 240, VoidArena::run);
        // The test passes only when DeadAlex.findSpot finds a spot for this player.
        EventRegistry.register("dead_alex", 6, DeadAlex.DURATION, p -> DeadAlex.findSpot(p) != null, DeadAlex::run);
        EventRegistry.register("cave_sound", 12, CaveSound.DURATION, CaveSound::run);
        EventRegistry.register("door_frenzy", 8, DoorFrenzy.DURATION, p -> !DoorFrenzy.findDoors(p).isEmpty(), DoorFrenzy::run);
        EventRegistry.register("bed_watcher", 6, 100, BedWatcher::arm);
        // 295 is above WhiteRoom.TOTAL (255), where its session ends, and above the 275 that it
        // keeps music off for.
        EventRegistry.register("white_room", 4, 295, WhiteRoom::start);
        EventRegistry.register(
                "folk_valley",
                4,
                230,
                p -> FolkValley.findSpot(p) != null,
                FolkValley::start);
        EventRegistry.register("meat_curse", 7, 400, MeatCurse::start);
        EventRegistry.register("long_legs", 6, 300, p -> LongLegs.findSpot(p) != null, LongLegs::run);
        EventRegistry.register("watcher_scare", 4, Watcher.DURATION, p -> Watcher.findSpot(p) != null, Watcher::start);
        EventRegistry.register(
                "door_knock",
                8,
                DoorKnock.duration(),
                p -> DoorKnock.findSpot(p) != null,
                DoorKnock::run);
        // reality_rift — rift visual with a timed glass-break, glass-fall and drone sequence.
        EventRegistry.register("reality_rift", 5, 216, p -> {
            // The glass break plays at once, the fall and drone are queued at RiftTiming offsets,
            // and the player is pinned until RiftTiming.TOTAL, when the sounds are stopped.
            HorrorNet.sendRift(p);
            HorrorNet.suppressMusic(p, 236);
            HorrorNet.sendSound(p, HorrorSounds.GLASS_BREAK_ID, 1.0f, 1.0f);
            EventScheduler.later(RiftTiming.SHARD_START, () -> HorrorNet.sendSound(p, HorrorSounds.GLASS_FALL_ID, 0.95f, 1.0f));
            EventScheduler.later(RiftTiming.EYE_START, () -> HorrorNet.sendSound(p, HorrorSounds.RIFT_DRONE_ID, 1.0f, 1.0f));
            Fx.pinFor(p, RiftTiming.TOTAL);
            EventScheduler.later(RiftTiming.TOTAL, () -> HorrorNet.stopSounds(p));
        });
        // The test skips players already in a hunt, so one hunt is not started over another.
        EventRegistry.register("hunt_flats", 4, 1200, p -> !Hunt.isActive(p), Hunt::start);
    }

    private static void place(class_3218 w, class_2338 pos) {
        // Fills only air, so existing blocks stay, and flag 2 sends the change to clients without
        // neighbour updates.
        if (w.method_8320(pos).method_26215())
            w.method_8652(pos, class_2246.field_10002.method_9564(), 2);
    }
}
