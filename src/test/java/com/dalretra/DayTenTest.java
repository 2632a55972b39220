package com.dalretra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalretra.event.Finale;
import com.dalretra.net.HorrorNet;
import com.dalretra.state.HorrorState;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1538;

import org.junit.jupiter.api.Test;

class DayTenTest extends ModTest {

    HorrorState dayTen() {
        run("thismoddonothing day 10");
        tick(1);
        return HorrorState.get(host.server());
    }

    @Test
    void dayTenFlickersAndStrikesCosmeticLightning() {
        HorrorState st = dayTen();
        st.finaleDone = true;                              // no finale, no events: the chaos alone
        st.queue.clear();
        long day = 9 * 24000L;
        tick(100);
        assertEquals(day + 18000, world().method_8532());  // flipped to night
        boolean bolt = false;
        for (int i = 0; i < 150 && !bolt; i++) {
            tick(1);
            bolt = all(class_1538.class).stream().anyMatch(class_1538::isCosmetic);
        }
        assertTrue(bolt, "no cosmetic lightning");
        tick(100);
        long t = world().method_8532() - day;
        assertTrue(t < 18000 + 100 && (t < 6100 || t >= 18000), "flickers between day and night: " + t);
    }

    @Test
    void finaleCommandPlaysTheRiftThenStopsAndDeletesTheWorld() {
        String out = run("thismoddonothing finale");
        assertEquals("Финал запущен. Игра упадёт, МИР БУДЕТ УДАЛЁН", out);
        tick(1);
        assertEquals(List.of("horror:glass_break"), heard());
        tick(32);
        assertEquals(1, heard().size());
        tick(1);
        assertEquals("horror:glass_fall", heard().get(1));
        p.field_13987.method_14363(10, 64, 10, 0, 0);
        tick(36);
        assertEquals("horror:rift_drone", heard().get(2));
        assertEquals(0.5, p.method_23317(), 1e-6);          // held in place
        assertTrue(Files.exists(dir.resolve("world")));
        tick(126);
        assertTrue(host.server().isStopped());
        assertFalse(Files.exists(dir.resolve("world")));
        assertTrue(Files.exists(dir));
    }

    @Test
    void finaleStartsByItselfOnceTheLastDayIsPlayedOut() {
        HorrorState st = dayTen();
        assertFalse(Finale.anyActive());
        st.queue.clear();
        tick(50);
        assertTrue(Finale.anyActive());
        assertEquals(1, ClientPlayNetworking.received().stream().filter(HorrorNet.RIFT::equals).count());
        tick(150);
        assertTrue(host.server().isStopped());
        assertFalse(Files.exists(dir.resolve("world")));
    }

    @Test
    void finaleStartsAtTheDaysLastSlotEvenWithEventsLeft() {
        tick(23700);                                       // a world that has run a while (day 1 deals nothing)
        HorrorState st = dayTen();
        st.dayAnchor -= 22600;                             // the day has reached tick 23600
        tick(1);
        assertFalse(st.queue.isEmpty());
        assertTrue(Finale.anyActive());
    }
}
