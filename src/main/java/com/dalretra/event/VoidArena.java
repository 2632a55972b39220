/*
 * Builds a temporary disc of blocks high above the player and holds them on it for a fixed span
 * while a Shade closes in, then tears everything down and returns them. The starting position and
 * rotation go into persistent HorrorState under a per-player key before the teleport, and the
 * teardown deletes that entry; if the player is gone when the arena ends, the entry stays for
 * restore. All timing runs through EventScheduler: a second play of the piece, a per-tick position
 * pin, and the final teardown at DURATION.
 */
package com.dalretra.event;

import com.dalretra.HorrorSounds;
import com.dalretra.entity.HorrorEntities;
import com.dalretra.entity.ShadeEntity;
import com.dalretra.net.HorrorNet;
import com.dalretra.state.HorrorState;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * The void arena: the player is teleported to a round platform high above
 * the world, the music is suppressed, the arena piece plays, and the Shade
 * approaches them. Afterwards the player is returned and the platform is
 * removed.
 */
public final class VoidArena {

    private static final int PLATFORM_Y = 300;
    private static final int PLATFORM_R = 32;
    private static final int DURATION = 200;
    private static final int SOUND_LEN = 97;
    /**
     * Joined with the player's UUID string to form the backup key shared by run and restore.
     */
    private static final String KEY = "voidarena:";

    private VoidArena() {}

    public static void run(class_3222 player) {
        class_3218 level = player.method_51469();
        class_243 origin = player.method_19538();
        float yaw = player.method_36454(), pitch = player.method_36455();
        // The casts truncate toward zero, so an x of -3.7 gives -3, not -4; this one column is
        // used for building, pinning and removal alike.
        int cx = (int) origin.field_1352, cz = (int) origin.field_1350;
        // Capped 20 below the world's top Y; with a top of 320 the center sits at 300 and the
        // player stands at 301.
        class_2338 center = new class_2338(cx, Math.min(PLATFORM_Y, level.method_31600() - 20), cz);
        int top = center.method_10264() + 1;
        int r2 = PLATFORM_R * PLATFORM_R;
        for (int dx = -PLATFORM_R; dx <= PLATFORM_R; dx++) {
            for (int dz = -PLATFORM_R; dz <= PLATFORM_R; dz++) {
                // Only air cells within the radius are filled, with r2 = 1024: offset (20, 25)
                // gives 1025 and is skipped, which keeps the disc round and leaves existing blocks
                // alone.
                if (dx * dx + dz * dz <= r2 && level.method_8320(center.method_10069(dx, 0, dz)).method_26215()) {
                    level.method_8652(center.method_10069(dx, 0, dz),
                            class_2246.field_10458.method_9564(), 2);
                }
            }
        }
        // Keep the way back, so a player who leaves mid-arena is returned on their next join.
        HorrorState st = HorrorState.get(player.method_5682());
        class_2487 back = new class_2487();
        back.method_10549("x", origin.field_1352);
        back.method_10549("y", origin.field_1351);
        back.method_10549("z", origin.field_1350);
        back.method_10548("yaw", yaw);
        back.method_10548("pitch", pitch);
        // Saved and marked dirty before the teleport, so the way back is stored before the player
        // moves.
        st.backups.method_10566(KEY + player.method_5845(), back);
        st.method_80();
        player.method_14251(level, cx + 0.5, top, cz + 0.5, yaw, pitch);
        // The two effects and the music suppression outlast the arena by at least 20 ticks,
        // covering the teardown.
        int hold = DURATION + 20;
        player.method_6092(new class_1293(class_1294.field_38092, hold, 0, false, false, false));
        player.method_6092(new class_1293(class_1294.field_5907, hold + 20, 4, false, false, false));
        HorrorNet.suppressMusic(player, hold);
        HorrorNet.sendSound(player, HorrorSounds.VOID_ARENA_ID, 1f, 1f);
        // Play the piece a second time once the first performance has ended.
        EventScheduler.later(SOUND_LEN, () ->
                HorrorNet.sendSound(player, HorrorSounds.VOID_ARENA_ID, 1f, 1f));

        ShadeEntity shade = new ShadeEntity(HorrorEntities.SHADE, level);
        double a = Fx.RNG.nextDouble() * Math.PI * 2;
        // A random angle on a 12-block circle around the platform center, at standing height.
        shade.method_5814(cx + 0.5 + Math.cos(a) * 12, top, cz + 0.5 + Math.sin(a) * 12);
        // The Shade starts 12 blocks out and closes in to 4.5 blocks.
        shade.configure(ShadeEntity.MODE_STALKER, player, 0.05, hold).stopDistance(4.5);
        level.method_8649(shade);

        // Hold the player at the platform center every tick of the arena.
        for (int t = 1; t < DURATION; t++) {
            // One task per tick from 1 to DURATION-1; each resets position but keeps the current
            // rotation, so the player can look around but not move.
            EventScheduler.later(t, () -> {
                if (player.method_31481()) return;
                player.field_13987.method_14363(cx + 0.5, top, cz + 0.5,
                        player.method_36454(), player.method_36455());
            });
        }

        EventScheduler.later(DURATION, () -> {
            shade.method_31472();
            if (!player.method_31481()) {
                HorrorNet.stopSounds(player);
                player.method_6016(class_1294.field_38092);
                player.method_14251(level, origin.field_1352, origin.field_1351, origin.field_1350, yaw, pitch);
                // Clears any fall distance built up in the arena so it is not applied after the
                // return.
                player.field_6017 = 0;
                st.backups.method_10551(KEY + player.method_5845());
                st.method_80();
            }
            // Same disc scan as the build, but only cells still holding the platform block are
            // reset.
            for (int dx = -PLATFORM_R; dx <= PLATFORM_R; dx++) {
                for (int dz = -PLATFORM_R; dz <= PLATFORM_R; dz++) {
                    if (dx * dx + dz * dz <= r2
                            && level.method_8320(center.method_10069(dx, 0, dz)).method_27852(class_2246.field_10458)) {
                        level.method_8652(center.method_10069(dx, 0, dz),
                                class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        });
    }

    /** A player who left mid-arena is put back where they stood. */
    public static void restore(class_3222 p) {
        HorrorState st = HorrorState.get(p.method_5682());
        String key = KEY + p.method_5845();
        if (!st.backups.method_10545(key)) return;
        class_2487 c = st.backups.method_10562(key);
        // Teleports within the player's current world; the backup holds only coordinates and
        // rotation.
        p.method_14251(p.method_51469(), c.method_10574("x"), c.method_10574("y"), c.method_10574("z"),
                c.method_10583("yaw"), c.method_10583("pitch"));
        p.field_6017 = 0;
        st.backups.method_10551(key);
        st.method_80();
    }
}
