package com.dalretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalretra.client.HuntClientState;
import com.dalretra.client.OverlayRenderer;
import com.dalretra.client.RiftOverlay;
import com.dalretra.client.ScreenFade;
import com.dalretra.entity.HorrorEntities;
import com.dalretra.net.HorrorNet;

import host.Host;
import host.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1452;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_4587;
import net.minecraft.class_7172;
import net.minecraft.class_897;

import org.junit.jupiter.api.Test;

class ClientTest extends ModTest {
    final class_310 mc = class_310.method_1551();

    List<String> hud() {
        return host.lastFrame().texts();
    }

    List<Integer> fills() {
        return host.lastFrame().fills();
    }

    int stops() {
        return mc.method_1538().stops();
    }

    class_7172<Double> master() {
        return mc.field_1690.method_45578(class_3419.field_15250);
    }

    /** The client's playing sounds with that id (world sounds of other tests never end here). */
    List<class_1113> playing(class_2960 id) {
        return mc.method_1483().playing().stream().filter(s -> s.getId().equals(id)).toList();
    }

    class_1452 clientPig() {
        return class_1299.field_6093.method_5883(mc.field_1687);
    }

    @Test
    void overlayShowsTheTitleHidesTheHudAndKeepsMusicOff() {
        HorrorNet.sendOverlay(p, 20);
        tick(1);
        assertTrue(OverlayRenderer.active());
        assertTrue(host.lastFrame().textures().contains(OverlayRenderer.TITLE));
        assertEquals(List.of(), hud());
        int s = stops();
        tick(19);
        assertFalse(OverlayRenderer.active());
        assertEquals(List.of("Day 1"), hud());
        tick(45); // music stays off 40 ticks past the overlay: 60 ticks in all
        assertEquals(s + 59, stops());
    }

    @Test
    void fadeWashesTheScreenBlackForItsTicks() {
        HorrorNet.sendFade(p, 10);
        tick(1);
        assertTrue(OverlayRenderer.blackActive());
        assertTrue(fills().contains(0xFF000000), fills().toString());
        tick(9);
        assertFalse(OverlayRenderer.blackActive());
        assertEquals(List.of(), fills());
    }

    @Test
    void whiteAndFlashFillTheFrameWithTheirColour() {
        HorrorNet.sendWhite(p, 2, 5, 2);
        tick(3); // past the fade-in, holding
        assertTrue(ScreenFade.active());
        assertEquals(List.of(0xFFFFFFFF), fills());
        assertEquals(List.of(), hud());
        tick(7);
        assertFalse(ScreenFade.active());
        assertEquals(List.of("Day 1"), hud());

        HorrorNet.sendFlash(p, 1, 3, 1, 0x8A0303);
        tick(1);
        assertEquals(List.of(0xFF8A0303), fills());
    }

    @Test
    void riftRunsFor196TicksOverTheHud() {
        HorrorNet.sendRift(p);
        tick(195);
        assertTrue(RiftOverlay.active());
        assertEquals(List.of(), hud());
        tick(1);
        assertFalse(RiftOverlay.active());
        assertEquals(List.of("Day 1"), hud());
    }

    @Test
    void huntShowsAnUnknownDayInWhite() {
        run("thismoddonothing day 5");
        HorrorNet.sendHunt(p, true);
        tick(1);
        assertTrue(HuntClientState.active);
        assertEquals(List.of("Day ???"), hud());
        assertEquals(List.of(0xFFFFFFFF), host.lastFrame().textColors());
        HorrorNet.sendHunt(p, false);
        tick(1);
        assertFalse(HuntClientState.active);
        assertEquals(List.of("Day 5"), hud());
    }

    @Test
    void corpseMarksTheClientEntityWithThatId() {
        class_1452 corpse = clientPig(), other = clientPig();
        HorrorNet.sendCorpse(p, corpse);
        tick(1);
        assertTrue(CorpseRegistry.isCorpse(corpse));
        assertFalse(CorpseRegistry.isCorpse(other));
    }

    @Test
    void muffleLowersMasterVolumeAndRestoresWhatItWas() {
        master().method_41748(0.7);
        HorrorNet.sendMuffle(p, true);
        HorrorNet.sendMuffle(p, true); // a second muffle must not forget the old volume
        tick(1);
        assertEquals(0.18, master().method_41753());
        HorrorNet.sendMuffle(p, false);
        tick(1);
        assertEquals(0.7, master().method_41753());
        master().method_41748(1.0);
    }

    @Test
    void musicOffStopsTheMusicEachTickWhileSuppressed() {
        int s = stops();
        HorrorNet.suppressMusic(p, 10);
        tick(1);
        assertEquals(s + 2, stops()); // on arrival and on that tick
        tick(20);
        assertEquals(s + 11, stops());
    }

    @Test
    void playSoundPlaysItAndStopSoundsStopsIt() {
        HorrorNet.sendSound(p, HorrorSounds.WHISPER_ID, 0.5f, 1.5f);
        tick(1);
        assertEquals(List.of("horror:whisper"), heard());
        List<class_1113> whisper = playing(HorrorSounds.WHISPER_ID);
        assertEquals(1, whisper.size());
        class_1109 s = (class_1109) whisper.get(0);
        assertEquals(0.5f, s.getVolume());
        assertEquals(1.5f, s.getPitch());
        HorrorNet.stopSounds(p);
        tick(1);
        assertEquals(List.of(), playing(HorrorSounds.WHISPER_ID));
    }

    @Test
    void dayCounterTurnsRedTowardsDayTen() {
        tick(1);
        assertEquals(List.of("Day 1"), hud());
        assertEquals(List.of(0xFFFFFFFF), host.lastFrame().textColors());
        run("thismoddonothing day 5");
        tick(1);
        assertEquals(List.of("Day 5"), hud());
        assertEquals(List.of(0xFFFF8D8D), host.lastFrame().textColors());
        run("thismoddonothing day 10");
        tick(1);
        assertEquals(List.of("Day 10"), hud());
        assertEquals(List.of(0xFFFF0000), host.lastFrame().textColors());
    }

    @Test
    void disconnectClearsEveryClientEffect() {
        double volume = master().method_41753();
        class_1452 corpse = clientPig();
        HorrorNet.sendHunt(p, true);
        HorrorNet.sendCorpse(p, corpse);
        HorrorNet.sendOverlay(p, 100);
        HorrorNet.sendFade(p, 100);
        HorrorNet.sendRift(p);
        HorrorNet.sendWhite(p, 5, 100, 5);
        HorrorNet.sendMuffle(p, true);
        HorrorNet.sendSound(p, HorrorSounds.RISER_ID, 1f, 1f);
        tick(1);
        assertTrue(HuntClientState.active && ScreenFade.active() && master().method_41753() == 0.18);
        host.leave();
        int s = stops();
        tick(1);
        assertFalse(HuntClientState.active);
        assertFalse(CorpseRegistry.isCorpse(corpse));
        assertFalse(OverlayRenderer.active() || OverlayRenderer.blackActive());
        assertFalse(RiftOverlay.active() || ScreenFade.active());
        assertEquals(volume, master().method_41753());
        assertEquals(List.of(), playing(HorrorSounds.RISER_ID));
        assertEquals(s, stops()); // music no longer suppressed
    }

    @Test
    void eachRendererDrawsItsEntityWithItsTexture() {
        List<class_1299<?>> types = List.of(HorrorEntities.SHADE, HorrorEntities.WATCHER,
                HorrorEntities.LONG_LEGS, HorrorEntities.PIG_PART, HorrorEntities.ALEX, HorrorEntities.SCREAMER);
        // built at start: each model found its parts in the baked layer, or the host would have failed
        assertEquals(Set.copyOf(types), Host.renderers().keySet());
        for (class_1299<?> type : types) render(type);
    }

    @SuppressWarnings("unchecked")
    private <T extends class_1297> void render(class_1299<T> type) {
        class_897<T> renderer = (class_897<T>) Host.renderers().get(type);
        T entity = type.method_5883(mc.field_1687);
        class_2960 texture = renderer.method_3931(entity);
        List<String> layers = new ArrayList<>();
        class_4587 matrices = new class_4587();
        renderer.method_3936(entity, 0f, 0f, matrices, layer -> {
            layers.add(layer.toString());
            return null;
        }, 0xF000F0);
        assertTrue(matrices.isEmpty(), type + ": unbalanced matrix stack");
        assertEquals(List.of(class_1921.method_23578(texture).toString()), layers, type.toString());
        if (texture.getNamespace().equals("horror")) {
            assertTrue(Resources.exists("assets/horror/" + texture.getPath()), texture.toString());
        }
    }
}
