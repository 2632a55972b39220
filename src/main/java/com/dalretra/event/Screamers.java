package com.dalretra.event;

import com.dalretra.HorrorDamage;
import com.dalretra.HorrorSounds;
import com.dalretra.entity.HorrorEntities;
import com.dalretra.entity.ScreamerEntity;
import com.dalretra.net.HorrorNet;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

/**
 * The jumpscare roster -- distinct ways to be assaulted by the same
 * screamer. Each routine drops the screamer at a specific range, angle,
 * and contact rule, so they read differently in play.
 */
public final class Screamers {

    private Screamers() {}

    /**
     * Lifetimes and durations are in server ticks, so RUSH_LIFE of 420 is 21 seconds at 20 ticks
     * per second.
     */
    public static final int RUSH_LIFE = 420;
    public static final int RUSH_DURATION = 240;
    public static final int CREEP_LIFE = 900;
    public static final int CREEP_DURATION = 300;
    public static final int BEHIND_DURATION = 90;
    public static final int RING_DURATION = 200;
    public static final int FLASH_DURATION = 60;
    public static final int STALK_DURATION = 260;

    /** A spawn point in the given angular sector/distance band around the player. */
    public static class_243 spot(class_3222 player, double min, double max, double sectorDeg) {
        class_3218 level = player.method_51469();
        class_243 look = player.method_5828(1f);
        double base = class_3532.method_15349(look.field_1350, look.field_1352);
        for (int i = 0; i < 14; i++) {
            double a = base + (Fx.RNG.nextDouble() - 0.5) * Math.toRadians(sectorDeg);
            double d = min + Fx.RNG.nextDouble() * (max - min);
            int x = (int) (player.method_23317() + Math.cos(a) * d);
            int z = (int) (player.method_23321() + Math.sin(a) * d);
            int y = level.method_8624(class_2902.class_2903.field_13203, x, z);
            // Reject columns at the very bottom of the world and any surface more than 8 blocks
            // above or below the player.
            if (y > level.method_31607() + 1 && Math.abs(y - player.method_23318()) <= 8) {
                // Centre the spawn in the block column.
                return new class_243(x + 0.5, y, z + 0.5);
            }
        }
        return null;
    }

    private static ScreamerEntity spawn(class_3222 player, class_243 at, int skin, int mode, int life) {
        ScreamerEntity e = new ScreamerEntity(HorrorEntities.SCREAMER, player.method_51469());
        e.method_5814(at.field_1352, at.field_1351, at.field_1350);
        e.configure(skin, mode, player, life);
        player.method_51469().method_8649(e);
        return e;
    }

    /**
     * Samples random points, so a true result does not promise that rush will find a spot; rush
     * checks for null again.
     */
    public static boolean canRush(class_3222 player) {
        return spot(player, 24, 34, 110) != null;
    }

    /** 1 -- Rush: a far sprint that closes in on the player. */
    public static void rush(class_3222 player) {
        class_243 at = spot(player, 24, 34, 110);
        if (at == null) return;
        spawn(player, at, ScreamerEntity.SKIN_GRINNER, ScreamerEntity.MODE_STARE, RUSH_LIFE)
                .chargeAfter(40).speed(0.42).trigger(2.6).damage(6)
                .scream(HorrorSounds.SCREAM_A_ID, 1f);
        HorrorNet.sendSound(player, HorrorSounds.SUB_HIT_ID, 0.9f, 1f);
    }

    public static boolean canCreep(class_3222 player) {
        return spot(player, 18, 26, 140) != null;
    }

    /**
     * 2 -- Creep: walks toward you to a whisper, then screams once it is
     * close enough.
     */
    public static void creep(class_3222 player) {
        class_243 at = spot(player, 18, 26, 140);
        if (at == null) return;
        spawn(player, at, ScreamerEntity.SKIN_PALE, ScreamerEntity.MODE_CREEP, CREEP_LIFE)
                .speed(0.34).trigger(2.2).damage(5)
                .scream(HorrorSounds.SCREAM_C_ID, 1f);
        HorrorNet.sendSound(player, HorrorSounds.WHISPER_ID, 0.7f, 1f);
    }

    /** 3 -- Jumpscare behind: a breath at your back, then your view is turned onto it. */
    public static void behind(class_3222 player) {
        class_3218 level = player.method_51469();
        class_243 look = player.method_5828(1f);
        // Drop the vertical part of the look vector so the spawn point stays level with the player
        // rather than above or below.
        class_243 flat = new class_243(look.field_1352, 0, look.field_1350).method_1029();
        // 2.2 blocks straight behind the player's facing.
        class_243 at = player.method_19538().method_1020(flat.method_1021(2.2));
        ScreamerEntity e = spawn(player, new class_243(at.field_1352, player.method_23318(), at.field_1350), ScreamerEntity.SKIN_ROTTEN,
                ScreamerEntity.MODE_STARE, BEHIND_DURATION)
                .trigger(0).damage(0)
                .silentContact();
        level.method_43128(null, at.field_1352, player.method_23318() + 1.4, at.field_1350, HorrorSounds.BREATH,
                class_3419.field_15251, 1.2f, 1f);
        // 28 ticks after the breath. Both sides are checked because either may be gone by then.
        EventScheduler.later(28, () -> {
            if (player.method_31481() || e.method_31481()) return;
            // Snap the view toward the entity.
            double dx = e.method_23317() - player.method_23317(), dz = e.method_23321() - player.method_23321();
            // atan2 gives the angle from +x. Multiplying by 180/pi turns it into degrees, and
            // subtracting 90 maps it to yaw, where 0 faces +z.
            float yaw = (float) (class_3532.method_15349(dz, dx) * 57.2957795 - 90);
            // Rewrites only the angles; the position is passed back unchanged and pitch is
            // levelled to 0.
            player.field_13987.method_14363(player.method_23317(), player.method_23318(), player.method_23321(), yaw, 0f);
            HorrorNet.sendSound(player, HorrorSounds.SCREAM_B_ID, 1f, 1f);
            player.field_6008 = 0;
            player.method_5643(HorrorDamage.scare(level, e), 5f);
            // The entity is removed 14 ticks after the scare, well before its 90-tick lifetime
            // runs out.
            EventScheduler.later(14, e::method_31472);
        });
    }

    /**
     * 4 -- Encirclement: five entities ring you, then a single scream hits
     * and all of them vanish at once.
     */
    public static void ring(class_3222 player) {
        class_3218 level = player.method_51469();
        double base = Fx.RNG.nextDouble() * Math.PI * 2;
        ScreamerEntity[] all = new ScreamerEntity[5];
        for (int i = 0; i < all.length; i++) {
            // Five entities 72 degrees apart at radius 7, with the whole ring rotated by a random
            // base angle.
            double a = base + i * Math.PI * 2 / all.length;
            double x = player.method_23317() + Math.cos(a) * 7;
            double z = player.method_23321() + Math.sin(a) * 7;
            int y = level.method_8624(class_2902.class_2903.field_13203, (int) Math.floor(x), (int) Math.floor(z));
            // Where the surface height differs from the player's by more than 6, use the player's
            // own height so no ring member ends up far above or below.
            if (Math.abs(y - player.method_23318()) > 6) y = (int) player.method_23318();
            all[i] = spawn(player, new class_243(x, y, z), ScreamerEntity.SKIN_CRIMSON, ScreamerEntity.MODE_STARE, RING_DURATION)
                    .trigger(0).damage(0).silentContact();
        }
        // A beat of darkness and stillness, then the scream, and every
        // entity despawns in the same tick.
        player.method_6092(new class_1293(class_1294.field_38092, 160, 0, false, false, false));
        HorrorNet.suppressMusic(player, 200);
        HorrorNet.sendSound(player, HorrorSounds.RISER_ID, 1f, 1f);
        Fx.pinFor(player, 90);
        // Fires at 88 ticks, just before the 90-tick pin ends and well inside the entities'
        // 200-tick lifetime.
        EventScheduler.later(88, () -> {
            if (player.method_31481()) return;
            // One scream no matter how many of them there are.
            HorrorNet.sendSound(player, HorrorSounds.SCREAM_B_ID, 1f, 0.92f);
            HorrorNet.sendSound(player, HorrorSounds.SUB_HIT_ID, 1f, 1f);
            player.field_6008 = 0;
            // all[0] stands in as the source for the whole ring's single hit.
            player.method_5643(HorrorDamage.scare(level, all[0]), 4f);
            for (ScreamerEntity e : all) {
                // Skips any entity already removed by the time the scream fires.
                if (!e.method_31481()) e.method_31472();
            }
        });
    }

    /** 5 -- Screen flash: a random face on top of you for a few ticks. */
    public static void flash(class_3222 player) {
        // Skin index is 0 to 3.
        int skin = Fx.RNG.nextInt(4);
        spawn(player, player.method_19538(), skin, ScreamerEntity.MODE_FACE, FLASH_DURATION)
                .faceTicks(7).damage(0).silentContact();
        HorrorNet.sendSound(player, HorrorSounds.randomScream(Fx.RNG), 1f,
                0.95f + Fx.RNG.nextFloat() * 0.1f);
        HorrorNet.sendSound(player, HorrorSounds.STATIC_BURST_ID, 1f, 1f);
    }

    /**
     * 6 -- The stalk: the patient one. A whisper, then bone clicks from
     * unseen places around you with no entity at all -- then a face briefly
     * appears a few blocks ahead with a static burst, and is gone.
     * Zero damage.
     */
    public static void stalk(class_3222 player) {
        class_3218 level = player.method_51469();
        HorrorNet.sendSound(player, HorrorSounds.WHISPER_ID, 1f, 1f);
        for (int i = 1; i <= 4; i++) {
            // Clicks land at 35, 70, 105 and 140 ticks, each at a fresh spot 3 to 7 blocks around
            // the player.
            EventScheduler.later(i * 35, () -> {
                if (player.method_31481()) return;
                class_243 at = Fx.ringPos(player, 3, 7);
                level.method_43128(null, at.field_1352, player.method_23318() + 1.2, at.field_1350, HorrorSounds.BONE,
                        class_3419.field_15251, 0.9f,
                        0.8f + Fx.RNG.nextFloat() * 0.4f);
            });
        }
        // The face arrives last, then simply isn't there.
        EventScheduler.later(190, () -> {
            if (player.method_31481()) return;
            class_243 at = spot(player, 3, 6, 80);
            // If no ground is found 3 to 6 blocks ahead, the stalk ends with no face at all.
            if (at == null) return;
            ScreamerEntity e = spawn(player, at, ScreamerEntity.SKIN_ROTTEN, ScreamerEntity.MODE_STARE, 40).trigger(0).damage(0).silentContact();
            HorrorNet.sendSound(player, HorrorSounds.STATIC_BURST_ID, 0.9f, 1f);
            // Removed after 9 ticks, long before its 40-tick lifetime ends.
            EventScheduler.later(9, e::method_31472);
        });
    }
}
