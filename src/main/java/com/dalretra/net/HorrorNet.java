/*
 * Defines the channel ids for horror packets sent from server to client, and one helper per
 * packet. Each helper builds a fresh buffer, writes its fields and sends it to a single player
 * through Fabric networking. Each helper writes its fields in a fixed order and type, and whatever
 * reads that channel has to read them back the same way. Two channels carry an empty payload, and
 * the white, blackout and generic flash helpers all share the WHITE channel.
 */
package com.dalretra.net;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Packet channels and send helpers shared by client and server. */
public final class HorrorNet {

    private HorrorNet() {}

    /**
     * All channel ids use the "horror" namespace, and a packet only arrives where a receiver is
     * registered under the same id.
     */
    public static final class_2960 OVERLAY = new class_2960("horror", "overlay");
    public static final class_2960 PLAY_SOUND = new class_2960("horror", "play_sound");
    /** Payload-less: stop every currently playing horror sound. */
    public static final class_2960 STOP_SOUND = new class_2960("horror", "stop_sound");
    /** suppress vanilla music for a number of ticks. */
    public static final class_2960 MUSIC_OFF = new class_2960("horror", "music_off");
    public static final class_2960 FADE = new class_2960("horror", "fade");
    /** hunt state on/off. */
    public static final class_2960 HUNT = new class_2960("horror", "hunt");
    /** payload-less rift event trigger. */
    public static final class_2960 RIFT = new class_2960("horror", "rift");
    /** entity id of a corpse mannequin. */
    public static final class_2960 CORPSE = new class_2960("horror", "corpse");
    /** toggle the post-processing shader. */
    public static final class_2960 SHADER = new class_2960("horror", "shader");
    /** full-screen color flash: fade-in / hold / fade-out, then rgb. */
    public static final class_2960 WHITE = new class_2960("horror", "white");
    /** toggle ambient sound muffling. */
    public static final class_2960 MUFFLE = new class_2960("horror", "muffle");

    /**
     * The overlay, music, fade and hunt helpers each write a single value, so each payload is one
     * field.
     */
    public static void sendOverlay(class_3222 player, int durationTicks) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(durationTicks);
        ServerPlayNetworking.send(player, OVERLAY, buf);
    }

    /**
     * Payload order is the sound identifier, then volume, then pitch, both as floats.
     */
    public static void sendSound(class_3222 player, class_2960 sound, float volume, float pitch) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10812(sound);
        buf.writeFloat(volume);
        buf.writeFloat(pitch);
        ServerPlayNetworking.send(player, PLAY_SOUND, buf);
    }

    /** Mute vanilla music for {@code ticks}. */
    public static void suppressMusic(class_3222 player, int ticks) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(ticks);
        ServerPlayNetworking.send(player, MUSIC_OFF, buf);
    }

    public static void sendFade(class_3222 player, int ticks) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(ticks);
        ServerPlayNetworking.send(player, FADE, buf);
    }

    public static void sendHunt(class_3222 player, boolean active) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(active);
        ServerPlayNetworking.send(player, HUNT, buf);
    }

    public static void sendRift(class_3222 player) {
        // Sends an empty buffer because the channel alone is the signal; STOP_SOUND in stopSounds
        // works the same way.
        ServerPlayNetworking.send(player, RIFT, PacketByteBufs.create());
    }

    /**
     * Broadcasts to each player in the given world by calling the per-player overload, so every
     * player gets a separate buffer.
     */
    public static void sendCorpse(class_3218 world, class_1297 corpse) {
        for (class_3222 player : world.method_18456()) sendCorpse(player, corpse);
    }

    public static void sendCorpse(class_3222 player, class_1297 corpse) {
        class_2540 buf = PacketByteBufs.create();
        // Only the numeric id from method_5628 is written; no position or other entity data
        // travels with it.
        buf.method_10804(corpse.method_5628());
        ServerPlayNetworking.send(player, CORPSE, buf);
    }

    public static void sendShader(class_3222 player, boolean on) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(on);
        ServerPlayNetworking.send(player, SHADER, buf);
    }

    /** white screen: fade-in / hold / fade-out. */
    public static void sendWhite(class_3222 player, int fadeIn, int hold, int fadeOut) {
        sendFlash(player, fadeIn, hold, fadeOut, 0xFFFFFF);
    }

    /** black screen: fade-in / hold / fade-out. */
    public static void sendBlackout(class_3222 player, int fadeIn, int hold, int fadeOut) {
        sendFlash(player, fadeIn, hold, fadeOut, 0x000000);
    }

    /**
     * Writes fadeIn, hold, fadeOut, then rgb, all as ints on the WHITE channel. For example,
     * sendBlackout(p, 10, 40, 20) sends 10, 40, 20, 0, while sendWhite with the same timings
     * differs only in the last int, 0xFFFFFF.
     */
    public static void sendFlash(class_3222 player, int fadeIn, int hold, int fadeOut, int rgb) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(fadeIn);
        buf.writeInt(hold);
        buf.writeInt(fadeOut);
        buf.writeInt(rgb);
        ServerPlayNetworking.send(player, WHITE, buf);
    }

    public static void sendMuffle(class_3222 player, boolean on) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(on);
        ServerPlayNetworking.send(player, MUFFLE, buf);
    }

    /** tell the client to stop every horror sound. */
    public static void stopSounds(class_3222 player) {
        ServerPlayNetworking.send(player, STOP_SOUND, PacketByteBufs.create());
    }
}
